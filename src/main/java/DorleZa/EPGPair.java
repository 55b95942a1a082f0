/*
 * Directed edge key that is equal only when source and destination both match, so A to B differs
 * from B to A.
 */
package DorleZa;

import java.util.Objects;

public class EPGPair {
	EPG src;
	EPG dst;

	public EPGPair(EPG src, EPG dst) {
		this.src = src;
		this.dst = dst;
	}

	public EPG getSrc() {
		return src;
	}

	public EPG getDst() {
		return dst;
	}

	public boolean equals(Object o) {
		return o instanceof EPGPair && src.equals(((EPGPair)o).src) && dst.equals(((EPGPair)o).dst);
	}

	public int hashCode() {
		return Objects.hash(src, dst);
	}
}
