/*
 * Builds a fixed sample of two label trees, four endpoint groups and up to three single-edge
 * policy graphs, chosen by the digits of a module string; Composition reads the epgs and graphs
 * lists.
 */
package DorleZa;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CombinationInit {
	List<EPG> epgs = new ArrayList<EPG>();
	List<PolicyGraph> graphs = new ArrayList<PolicyGraph>();

	public CombinationInit(String module) {
		/* label trees: Tnt (tenants) and Locn (location) */
		LabelTreeNode stu = new LabelTreeNode("Stu", "Tnt");
		LabelTreeNode teac = new LabelTreeNode("Teac", "Tnt");
		LabelTreeNode dpts = new LabelTreeNode("Dpts", "Tnt", stu, teac);
		LabelTreeNode web = new LabelTreeNode("Web", "Tnt");
		LabelTreeNode db = new LabelTreeNode("DB", "Tnt");
		LabelTreeNode zna = new LabelTreeNode("Zn-A", "Locn");
		LabelTreeNode znb = new LabelTreeNode("Zn-B", "Locn");
		LabelTreeNode cmp = new LabelTreeNode("Cmp", "Locn", zna, znb);
		LabelTreeNode nc = new LabelTreeNode("NC", "Locn");

		/* SA, TB, WN, DN */
		epgs.add(new EPG(Arrays.asList(stu, zna)));
		epgs.add(new EPG(Arrays.asList(teac, znb)));
		epgs.add(new EPG(Arrays.asList(web, nc)));
		epgs.add(new EPG(Arrays.asList(db, nc)));

		/* 1st firewall, 2nd load balancer, 3rd billing */
		if(module.startsWith("1", 0))
			addGraph(cmp, nc, new FunctionBox("FW", 1));
		if(module.startsWith("1", 1))
			addGraph(dpts, web, new FunctionBox("LB", 2), 80);
		if(module.startsWith("1", 2))
			addGraph(stu, web, new FunctionBox("Billing", 3));
	}

	/**
	 * With no port argument the set is empty, meaning every port, while passing 80 gives {80}.
	 */
	void addGraph(LabelTreeNode src, LabelTreeNode dst, FunctionBox fb, Integer... port) {
		PolicyGraph graph = new PolicyGraph();
		graph.graph.put(new EPGPair(new EPG(Arrays.asList(src)), new EPG(Arrays.asList(dst))), new Edge(new HashSet<Integer>(Arrays.asList(port)), Arrays.asList(fb)));
		graphs.add(graph);
	}
}
