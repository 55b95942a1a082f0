/*
 * Map from directed group pairs to edges, kept in insertion order.
 */
package DorleZa;

import java.util.LinkedHashMap;
import java.util.Map;

public class PolicyGraph {
	Map<EPGPair, Edge> graph = new LinkedHashMap<EPGPair, Edge>();
}
