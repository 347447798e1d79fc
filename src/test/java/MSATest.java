/*
 * Runs the MSA frequent-itemset code on small inputs written into the temporary folder and checks
 * what it keeps. The `made` helpers write a minimum-support file and a transaction file, then
 * build an `MSA` from them. `sets` and `names` turn between strings like "ab" and the `Vector` of
 * `String[]` sets that `MSA` uses. The expected strings list items in ascending MIS order (e, a,
 * b, c, d), not in the order of the items array.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;

public class MSATest {

	@Rule
	public Userdir dir=new Userdir();

	@Test(timeout=60000)
	public void mainEndsAndPrintsItemNames() throws Exception {
		PrintStream console=System.out;
		ByteArrayOutputStream printed=new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed,true,"UTF-8"));
		try{
			MsApriori.main(new String[0]);
		}finally{
			// Restored in `finally` so later tests print to the real console even if `main`
			// throws.
			System.setOut(console);
		}
		List<String> names=Arrays.asList("suggar","coffee","bread","water","eggs","cheese");
		String out=printed.toString("UTF-8").trim();
		assertTrue(out.length()>0);
		// Only checks that each token is one of the six names; order and repeats are not checked.
		for(String item:out.split("\\s+")){
			assertTrue(item,names.contains(item));
		}
	}

	@Test
	public void constructorKeepsFrequentSetsUpToLevelThree() throws Exception {
		MSA msa=made();
		assertEquals("ea eb ec ed ab ac ad bc bd cd",names((Vector)msa.C.elementAt(2)));
		assertEquals("abc abd acd",names((Vector)msa.C.elementAt(3)));
		assertEquals("",names((Vector)msa.C.elementAt(4)));
		// `F` holds frequent sets of both levels, so abd and acd are level-three candidates that
		// did not make it into `F`.
		assertEquals("ab ac ad bc cd abc",names(msa.F));
	}

	@Test
	public void candidateGenJoinsSetsThatDifferOnlyInTheLastItem() throws Exception {
		MSA msa=made();
		// ab and ac share all but their last item and join to abc; bc has no such partner.
		assertEquals("abc",names(msa.candidateGen(sets("ab","ac","bc"))));
		assertEquals("abcd",names(msa.candidateGen(sets("abc","abd","acd"))));
	}

	@Test
	public void firstItemThatReachesItsMISLeadsF() throws Exception {
		// e is far above its MIS, a just reaches its own
		MSA msa=made("e 0.3\na 0.4","e a\ne a\ne a\ne a\ne\ne\ne\ne\ne\ne",new String[]{"a","e"});
		assertEquals("e a",String.join(" ",msa.LL));
		assertEquals("ea",names(msa.F));
	}

	MSA made() throws Exception {
		return made("e 0.3\na 0.4\nb 0.45\nc 0.5\nd 0.55","a b c d\na b c\na b c e\na b d\na c d\nb c d\na b c d\ne\na b\nc d e",new String[]{"e","d","c","b","a"});
	}

	MSA made(String mis,String transactions,String[] items) throws Exception {
		// `newFile` fails if the file already exists, so each test can call `made` only once.
		File ms=dir.newFile("MS.txt");
		PrintWriter out=new PrintWriter(ms);
		out.println(mis);
		out.close();
		File data=dir.newFile("Data.txt");
		out=new PrintWriter(data);
		out.println(transactions);
		out.close();
		return new MSA(items,ms,data);
	}

	Vector sets(String... s){
		Vector v=new Vector();
		for(String set:s){
			// `split("")` gives one string per character, so "abc" becomes {"a","b","c"}.
			v.addElement(set.split(""));
		}
		return v;
	}

	String names(Vector v){
		String s="";
		for(Object set:v){
			s+=(s.isEmpty()?"":" ")+String.join("",(String[])set);
		}
		return s;
	}
}
