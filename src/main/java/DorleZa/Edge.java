/*
 * Edge label holding the allowed ports plus the function boxes traffic passes, which graphUnion
 * keeps sorted by priority after a merge.
 */
package DorleZa;

import java.util.List;
import java.util.Set;

public class Edge {
	/* an empty set means every port */
	Set<Integer> port;
	List<FunctionBox> functionBox;

	public Edge(Set<Integer> port, List<FunctionBox> functionBox) {
		this.port = port;
		this.functionBox = functionBox;
	}

	public Set<Integer> getPort() {
		return port;
	}

	public List<FunctionBox> getFunctionBox() {
		return functionBox;
	}
}
