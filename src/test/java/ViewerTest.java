/*
 * Drives `Viewer` through its two buttons while the working folder points at a temporary folder.
 * The create button must come first, because it writes the 100-row Data.txt that exec clusters.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;

public class ViewerTest {

	@Rule
	public Userdir dir=new Userdir();

	@Test
	public void createButtonWritesAndShowsHundredRows() throws Exception {
		Viewer viewer=new Viewer();
		viewer.create.doClick();

		List<String> rows=Files.readAllLines(new File(dir.getRoot(),"Data.txt").toPath(),StandardCharsets.UTF_8);
		assertEquals(100,rows.size());
		StringBuilder shown=new StringBuilder();
		for(String row:rows){
			String[] v=row.split(" ");
			assertEquals(3,v.length);
			double height=Double.parseDouble(v[0]);
			int weight=Integer.parseInt(v[1]);
			int iq=Integer.parseInt(v[2]);
			// The height range excludes 2.1, while the weight and IQ ranges include both ends.
			assertTrue(row,height>=1.1&&height<2.1);
			assertTrue(row,weight>=40&&weight<=109);
			assertTrue(row,iq>=100&&iq<=179);
			shown.append(v[0]).append("\t\t\t").append(v[1]).append("\t\t\t").append(v[2]).append("\n");
		}
		assertEquals(shown.toString(),viewer.data.getText());
	}

	@Test(timeout=60000)
	public void execButtonReturnsBeforeResultsFillIn() throws Exception {
		Viewer viewer=new Viewer();
		viewer.create.doClick();
		long start=System.currentTimeMillis();
		viewer.exec.doClick();
		// the results show at 100 ms a row, ten seconds for 100 rows, while the press returns at once
		assertTrue(System.currentTimeMillis()-start<2000);
		// Each shown row has two triple-tab gaps, so 100 rows split into 201 pieces. Polling stops
		// once every row is shown, and the test timeout bounds the wait.
		while(viewer.results.getText().split("\t\t\t",-1).length<201){
			Thread.sleep(100);
		}
		// Twelve pieces mean eleven "Cluster " headings in the results.
		assertEquals(12,viewer.results.getText().split("Cluster ").length);
	}
}
