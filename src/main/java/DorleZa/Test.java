/*
 * Reads a module status string from a text file, prints each stage of a policy graph composition
 * to the console, and writes the final composed graph to an output file. The same status string is
 * handed separately to CombinationInit and to three new Composition objects, each running one
 * stage: local normalization, global normalization and graph union. Each edge is keyed by an
 * EPGPair and carries a port set and a list of function boxes. The output file gets one line of
 * distinct source labels, one line of distinct destination labels, and then one comma-separated
 * line per edge.
 */
package DorleZa;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Test {
	static public void main(String[] args) throws Exception {
		/*
		 * module status read from module.txt:
		 * 000 no input graphs
		 */
		FileReader fr=new FileReader("/home/controller/merge/app/module.txt");  
    	BufferedReader br=new BufferedReader(fr);  
    	StringBuilder sb=new StringBuilder();
    	String str=br.readLine();
    	// Lines are joined with no separator, so a file whose lines are "0" and "00" yields "000",
    	// the same as a single line.
    	while(str!=null) {     
            sb.append(str); 
            str=br.readLine();
    	}  
    	br.close(); 
    	System.out.println("Module status is: ");
    	System.out.println(sb.toString());
    	// Only the exact string "000" ends the run; an empty file gives "" and continues.
    	if(sb.toString().equals("000")) {
    		System.out.println("no input module");
    		return ;
    	}
    	
    	
    	/* print out input graphs */
    	System.out.println("---------------------------");
    	System.out.println("Original input graphs are: ");
    	System.out.println();
		CombinationInit data = new CombinationInit(sb.toString());
		for(PolicyGraph graph : data.graphs) {
			Iterator<EPGPair> it = graph.graph.keySet().iterator();
			while(it.hasNext()) {
				EPGPair p = it.next();
				Set<Integer> ports = graph.graph.get(p).getPort();
				List<FunctionBox> fbs = graph.graph.get(p).getFunctionBox();
				System.out.println(p.getSrc().toString()+" to "+p.getDst().toString());
				for(int i:ports) {
					System.out.print(i+" ");
				}
				// The ports are printed with print, so the line break is added only when at least
				// one port was written, which avoids a blank line for an empty port set.
				if(ports.size() > 0)
					System.out.println();
				for(FunctionBox s:fbs) {
					System.out.println(s+" ");
				}
				
				System.out.println();
			}	
		}
		System.out.println("---------------------------");
		
		
		
		/* local normalization */
		System.out.println("Locally normalized graphs are: ");
		System.out.println();
		// Each stage uses its own Composition built from the status string, so no stage reads
		// results left by an earlier one.
		Composition c = new Composition();
		c.localNormalization(sb.toString());
		
		for(PolicyGraph graph : c.localNmlGraphs) {
			Iterator<EPGPair> it = graph.graph.keySet().iterator();
			while(it.hasNext()) {
				EPGPair p = it.next();
				Set<Integer> ports = graph.graph.get(p).getPort();
				List<FunctionBox> fbs = graph.graph.get(p).getFunctionBox();
				System.out.println(p.getSrc().toString()+" to "+p.getDst().toString());
				for(int i:ports) {
					System.out.print(i+" ");
				}
				if(ports.size() > 0)
					System.out.println();
				for(FunctionBox s:fbs) {
					System.out.println(s+" ");
				}
				
				System.out.println();
			}	
		}
		
		
		
		/* global normalization */
		System.out.println("----------------------------");
		System.out.println("Final EPGs are: ");
		System.out.println();
		Composition cn = new Composition();
		cn.normalization(sb.toString());
		
		for(EPG e : cn.globalNmlEPGs) {
			System.out.println(e.toString()+" ");
		}
		
		
		
		/* print out final graph */
		System.out.println("----------------------------");
		System.out.println("Composition completed.");
		System.out.println();
		Composition ctn = new Composition();
		ctn.graphUnion(sb.toString());
		Set<EPGPair> epairSet = ctn.compositionGraph.graph.keySet();
		// The append flag is false, so any existing contents of the file are replaced.
		FileWriter fw=new FileWriter("/home/controller/merge/app/graph.txt", false);
		
		Iterator<EPGPair> it = epairSet.iterator();
		Set<String> srcSet = new HashSet<String>();
		Set<String> dstSet = new HashSet<String>();
		StringBuilder srcSb = new StringBuilder();
		StringBuilder dstSb = new StringBuilder();
		
		while(it.hasNext()) {
			EPGPair p = it.next();
			Set<Integer> ports = ctn.compositionGraph.graph.get(p).getPort();
			List<FunctionBox> fbs = ctn.compositionGraph.graph.get(p).getFunctionBox();
			
			String src = getLabel(p.getSrc());
			// The sets drop repeated labels while the builders keep first-seen order; a null label
			// from getLabel is appended once as the text "null".
			if(!srcSet.contains(src)) {
				srcSb.append(src+" ");
				srcSet.add(src);
			}
			String dst = getLabel(p.getDst());
			if(!dstSet.contains(dst)) {
				dstSb.append(dst+" ");
				dstSet.add(dst);
			}
			
			System.out.println(p.getSrc().toString()+" to "+p.getDst().toString());
			for(int i:ports) {
				System.out.print(i+" ");
			}
			if(ports.size() > 0)
				System.out.println();
			for(FunctionBox s:fbs) {
				System.out.println(s+" ");
			}
			
			System.out.println();
		}
		// Both header lines are written before any edge line and end with CRLF.
		fw.write(srcSb.toString()+"\r\n");
		fw.write(dstSb.toString()+"\r\n");
		
		// A second pass over the same key set writes "src,ports,functions,dst". For example,
		// source SA, ports {80} and one box whose getFunction returns F, with destination WN,
		// gives "SA,80 ,F ,WN".
		Iterator<EPGPair> it1 = epairSet.iterator();
		while(it1.hasNext()) {
			EPGPair p = it1.next();
			Set<Integer> ports = ctn.compositionGraph.graph.get(p).getPort();
			List<FunctionBox> fbs = ctn.compositionGraph.graph.get(p).getFunctionBox();
			StringBuilder sbr = new StringBuilder();
			String src = getLabel(p.getSrc());
			sbr.append(src+",");
			for(int i:ports) {
				sbr.append(i+" ");
			}
			sbr.append(",");
			for(FunctionBox s:fbs) {
				sbr.append(s.getFunction()+" ");
			}
			sbr.append(",");
			String dst = getLabel(p.getDst());
			sbr.append(dst);
			fw.write(sbr.toString()+"\r\n");
		}
		fw.close();
	}
	
	
	/**
	 * A one-node EPG returns that node's label. Otherwise the first two node labels are matched
	 * against four fixed pairs, each mapping to a two-letter code, and any other pair returns
	 * null. An empty node list throws at get(0).
	 */
	public static String getLabel(EPG epg) {
		if(epg.getEPG().size() == 1)
			return epg.getEPG().get(0).getLabel();
		List<LabelTreeNode> label = epg.getEPG();
		if(label.get(0).getLabel().equals("Stu") && label.get(1).getLabel().equals("Zn-A"))return "SA";
    	else if(label.get(0).getLabel().equals("Teac") && label.get(1).getLabel().equals("Zn-B"))return "TB";
    	else if(label.get(0).getLabel().equals("Web") && label.get(1).getLabel().equals("NC"))return "WN";
    	else if(label.get(0).getLabel().equals("DB") && label.get(1).getLabel().equals("NC"))return "DN";
    	else return null;
	}
}
