/*
 * Node of a named label tree, built bottom-up from its children.
 */
package DorleZa;

import java.util.ArrayList;
import java.util.List;

public class LabelTreeNode {
	String label;
	String tree;
	LabelTreeNode[] children;

	public LabelTreeNode(String label, String tree, LabelTreeNode... children) {
		this.label = label;
		this.tree = tree;
		this.children = children;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Goes depth-first, left to right; a node without children is its own only leaf, so Cmp gives
	 * [Zn-A, Zn-B].
	 */
	List<LabelTreeNode> getLeaves() {
		List<LabelTreeNode> leaves = new ArrayList<LabelTreeNode>();
		if(children.length == 0)
			leaves.add(this);
		for(LabelTreeNode child : children)
			leaves.addAll(child.getLeaves());
		return leaves;
	}

	public String toString() {
		return label;
	}
}
