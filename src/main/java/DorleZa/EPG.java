/*
 * Endpoint group as an ordered label list; groups with the same nodes in the same order are equal
 * map keys.
 */
package DorleZa;

import java.util.List;

public class EPG {
	List<LabelTreeNode> epg;

	public EPG(List<LabelTreeNode> epg) {
		this.epg = epg;
	}

	public List<LabelTreeNode> getEPG() {
		return epg;
	}

	public boolean equals(Object o) {
		return o instanceof EPG && epg.equals(((EPG)o).epg);
	}

	public int hashCode() {
		return epg.hashCode();
	}

	public String toString() {
		return epg.toString();
	}
}
