import java.io.File;

public class MsApriori {
	public static void main(String args[]){	
			
		// Generates 20 fresh transactions and MIS values, then runs MSA over them. The names must
		// match those in MSData.
		int rows=20;
		
		MSData t=new MSData(rows);
		
		String s[]={"suggar","coffee","bread","water","eggs","cheese"};
		
		//ektelesh toy MSA me to arxeio MIS kai to arxeio dedomenwn
		
		MSA algo=new MSA(s,new File(System.getProperty("userdir"),"MS.txt"),new File(System.getProperty("userdir"),"Data.txt"));
		
		//ta syxna synola, ena ana grammh
		for(int i=0;i<algo.LL.length;i++){
			System.out.println(algo.LL[i]);
		}
		for(int i=0;i<algo.F.size();i++){
			System.out.println(String.join(" ",(String[])algo.F.elementAt(i)));
		}
	}
}
