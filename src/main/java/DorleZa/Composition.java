/*
 * Composes the sample policy graphs into one: graphUnion calls normalization, which calls
 * localNormalization, filling localNmlGraphs, globalNmlEPGs and compositionGraph in turn. These
 * lists are only appended to, so run graphUnion once per instance.
 */
package DorleZa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Composition {
	CombinationInit data;
	List<PolicyGraph> localNmlGraphs = new ArrayList<PolicyGraph>();
	List<EPG> globalNmlEPGs = new ArrayList<EPG>();
	PolicyGraph compositionGraph = new PolicyGraph();

	/* each EPG becomes the EPGs of its leaf labels */
	public void localNormalization(String module) {
		data = new CombinationInit(module);
		for(PolicyGraph graph : data.graphs) {
			PolicyGraph nml = new PolicyGraph();
			for(Map.Entry<EPGPair, Edge> e : graph.graph.entrySet()) {
				for(EPG src : leafEPGs(e.getKey().getSrc()))
					for(EPG dst : leafEPGs(e.getKey().getDst()))
						nml.graph.put(new EPGPair(src, dst), e.getValue());
			}
			localNmlGraphs.add(nml);
		}
	}

	/* every combination of the leaves of the EPG's labels */
	List<EPG> leafEPGs(EPG epg) {
		List<EPG> epgs = new ArrayList<EPG>();
		epgs.add(new EPG(new ArrayList<LabelTreeNode>()));
		for(LabelTreeNode label : epg.getEPG()) {
			List<EPG> next = new ArrayList<EPG>();
			for(EPG e : epgs) {
				for(LabelTreeNode leaf : label.getLeaves()) {
					List<LabelTreeNode> labels = new ArrayList<LabelTreeNode>(e.getEPG());
					labels.add(leaf);
					next.add(new EPG(labels));
				}
			}
			epgs = next;
		}
		return epgs;
	}

	/* each endpoint group keeps its labels from the trees that the graphs use */
	public void normalization(String module) {
		localNormalization(module);
		Set<String> trees = new HashSet<String>();
		for(PolicyGraph graph : localNmlGraphs) {
			for(EPGPair p : graph.graph.keySet()) {
				for(LabelTreeNode label : p.getSrc().getEPG())
					trees.add(label.tree);
				for(LabelTreeNode label : p.getDst().getEPG())
					trees.add(label.tree);
			}
		}
		for(EPG epg : data.epgs) {
			List<LabelTreeNode> labels = new ArrayList<LabelTreeNode>();
			for(LabelTreeNode label : epg.getEPG())
				if(trees.contains(label.tree))
					labels.add(label);
			EPG e = new EPG(labels);
			// With only the firewall graph, WN and DN both reduce to [NC], which is kept once.
			if(labels.size() > 0 && !globalNmlEPGs.contains(e))
				globalNmlEPGs.add(e);
		}
	}

	/* each edge goes to every pair of final EPGs that hold its ends */
	public void graphUnion(String module) {
		normalization(module);
		for(PolicyGraph graph : localNmlGraphs) {
			for(Map.Entry<EPGPair, Edge> e : graph.graph.entrySet()) {
				for(EPG src : globalNmlEPGs) {
					for(EPG dst : globalNmlEPGs) {
						// Nodes match by identity, so the final group [Stu, Zn-A] holds the edge
						// end [Stu] but not [Teac].
						if(!src.getEPG().containsAll(e.getKey().getSrc().getEPG()) || !dst.getEPG().containsAll(e.getKey().getDst().getEPG()))
							continue;
						EPGPair p = new EPGPair(src, dst);
						Edge edge = e.getValue();
						Edge old = compositionGraph.graph.get(p);
						if(old != null) {
							// Empty means every port, so merging adopts the other set, keeps the
							// old one if the new is empty, and otherwise intersects: FW {} then LB
							// {80} then Billing {} gives {80}.
							Set<Integer> ports = new TreeSet<Integer>(old.getPort());
							if(ports.isEmpty())
								ports.addAll(edge.getPort());
							else if(edge.getPort().size() > 0)
								ports.retainAll(edge.getPort());
							List<FunctionBox> fbs = new ArrayList<FunctionBox>(old.getFunctionBox());
							// Boxes are compared by identity and sorted by priority, so SA to WN
							// under 111 ends as FW(1) LB(2) Billing(3).
							for(FunctionBox fb : edge.getFunctionBox())
								if(!fbs.contains(fb))
									fbs.add(fb);
							Collections.sort(fbs);
							edge = new Edge(ports, fbs);
						}
						compositionGraph.graph.put(p, edge);
					}
				}
			}
		}
	}
}
