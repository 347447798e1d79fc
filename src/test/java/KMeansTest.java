import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;

public class KMeansTest {

	static final String[] ROWS={
		"1.21 40 100","1.52 80 140","2.03 106 176",
		"1.22 41 101","1.53 81 141","2.04 107 177",
		"1.23 42 102","1.54 82 142","2.05 108 178",
		"1.24 43 103","1.55 83 143","2.06 109 179"};

	@Rule
	public Userdir dir=new Userdir();

	@Test
	public void runPutsEveryItemInOneClusterAndShowsAllClusters() throws Exception {
		PrintWriter out=new PrintWriter(new File(dir.getRoot(),"Data.txt"));
		for(String row:ROWS){
			out.println(row);
		}
		out.close();

		Runner run=new Runner();
		run.runKMeans(3);
		TextArea results=new TextArea();
		run.readResults(results);

		String expected="";
		String all="";
		for(int i=0;i<3;i++){
			List<String> lines=Files.readAllLines(new File(dir.getRoot(),i+".txt").toPath(),StandardCharsets.UTF_8);
			assertEquals(4,lines.size());
			expected+=(i==0?"":"\n\n")+"________________________________________\nCluster "+(i+1)+"\n________________________________________\n\n";
			for(String line:lines){
				// one group a file: the rows of a group share their first three characters
				assertEquals(lines.get(0).substring(0,3),line.substring(0,3));
				expected+=line.replace(" ","\t\t\t")+"\n";
				all+=line+"\n";
			}
		}
		// twelve lines in all, so each of the twelve rows is there exactly once
		for(String row:ROWS){
			String[] v=row.split(" ");
			String written=v[0]+" "+v[1]+".0 "+v[2]+".0\n";
			assertTrue(row,all.contains(written));
		}
		assertEquals(expected,results.getText());
	}

	@Test
	public void emptyClusterKeepsItsCenter() throws Exception {
		// equal seeds: every item ties and goes to cluster 1, so cluster 0 is left empty at first
		PrintWriter out=new PrintWriter(new File(dir.getRoot(),"Data.txt"));
		out.println("1 1 1\n1 1 1\n9 9 9\n9 9 9");
		out.close();
		new Runner().runKMeans(2);
		assertEquals(Arrays.asList("1.0 1.0 1.0","1.0 1.0 1.0"),Files.readAllLines(new File(dir.getRoot(),"0.txt").toPath(),StandardCharsets.UTF_8));
		assertEquals(Arrays.asList("9.0 9.0 9.0","9.0 9.0 9.0"),Files.readAllLines(new File(dir.getRoot(),"1.txt").toPath(),StandardCharsets.UTF_8));
	}

	@Test
	public void minDistfromcenterAddsItemOnlyToNearestLaterOnTie() throws Exception {
		File one=dir.newFile("one.txt");
		PrintWriter out=new PrintWriter(one);
		out.println("1.5 3 4");
		out.close();
		KMeans k=new KMeans(one,1,0);

		// the nearest center wins, even after nearer-so-far centers
		assertAssigned(k,3,new double[]{10,5,2,20},2);
		// the first center can win
		assertAssigned(k,3,new double[]{3,10},0);
		// a tie goes to the later center
		assertAssigned(k,2,new double[]{7,2,2},2);
	}

	void assertAssigned(KMeans k,double value,double[] centers,int expected){
		Vector clusters=new Vector();
		for(int i=0;i<centers.length;i++){
			clusters.addElement(new Cluster(centers[i],i));
		}
		Item it=new Item("0 0 0");
		it.value=value;
		k.minDistfromcenter(it,clusters);
		assertEquals(expected,it.cluster);
		for(int i=0;i<centers.length;i++){
			assertEquals("cluster "+i,i==expected?1:0,((Cluster)clusters.elementAt(i)).items.size());
		}
	}
}
