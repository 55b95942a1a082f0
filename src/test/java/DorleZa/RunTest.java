/*
 * Runs the program end to end for several module strings and checks the printed sections and the
 * written graph file.
 */
package DorleZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class RunTest {
	static final String DIR = "/home/controller/merge/app/";

	String run(String module) throws Exception {
		new File(DIR).mkdirs();
		// Writes the module digits and deletes any old graph file first, so a stale file cannot
		// satisfy the composition or noInputModule checks.
		Files.write(Paths.get(DIR+"module.txt"), module.getBytes());
		Files.deleteIfExists(Paths.get(DIR+"graph.txt"));
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Captures standard output for the run; the finally block restores it even when main
		// throws.
		System.setOut(new PrintStream(bytes));
		try {
			DorleZa.Test.main(null);
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	/**
	 * Cuts a printed section from its heading up to the next line of dashes after it.
	 */
	String block(String out, String from) {
		int i = out.indexOf(from);
		return out.substring(i, out.indexOf("----", i));
	}

	@Test
	public void noInputModule() throws Exception {
		assertEquals("Module status is: \n000\nno input module\n", run("000"));
		assertFalse(new File(DIR+"graph.txt").exists());
	}

	@Test
	public void inputGraphsOfModulesOn() throws Exception {
		assertEquals("Original input graphs are: \n\n[Dpts] to [Web]\n80 \nLB(2) \n\n", block(run("010"), "Original"));
	}

	@Test
	public void localNormalization() throws Exception {
		assertEquals("Locally normalized graphs are: \n\n[Stu] to [Web]\n80 \nLB(2) \n\n[Teac] to [Web]\n80 \nLB(2) \n\n", block(run("010"), "Locally"));
	}

	@Test
	public void finalEPGs() throws Exception {
		assertEquals("Final EPGs are: \n\n[Stu] \n[Teac] \n[Web] \n[DB] \n", block(run("001"), "Final"));
	}

	@Test
	public void composition() throws Exception {
		run("111");
		// With all three modules on, each source and destination pair carries its merged ports and
		// boxes, as traced in graphUnion.
		assertEquals("SA TB \r\nWN DN \r\nSA,80 ,FW LB Billing ,WN\r\nSA,,FW ,DN\r\nTB,80 ,FW LB ,WN\r\nTB,,FW ,DN\r\n", new String(Files.readAllBytes(Paths.get(DIR+"graph.txt"))));
	}

	/* a missing digit leaves its module off; a repeated group is dropped */
	@Test
	public void firewallOnly() throws Exception {
		assertEquals("Final EPGs are: \n\n[Zn-A] \n[Zn-B] \n[NC] \n", block(run("1"), "Final"));
	}
}
