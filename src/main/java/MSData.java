/*
 * Generates random transactions in Data.txt and writes MS.txt, giving each of the six products its
 * fraction of rows as minimum support; both files go under the userdir directory. Each row holds
 * one to five distinct products.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Random;

public class MSData {
	String[] s={"suggar","coffee","bread","water","eggs","cheese"};
	double suggar=0;
	double coffee=0;
	double bread=0;
	double water=0;
	double eggs=0;
	double cheese=0;
	
	public MSData(int rows){

		try{				
			PrintWriter output=new PrintWriter(new FileOutputStream(new File(System.getProperty("userdir"),"Data.txt")));
			PrintWriter output2=new PrintWriter(new FileOutputStream(new File(System.getProperty("userdir"),"MS.txt")));
			
			Random random=new Random();			
			String buffer1=new String("");
			

			//pos random gia ta noumera
			for(int  i=rows;i>0;i--){				
				String temp=new String("");
				String buffer=new String("");
				// Row size is 0 to 5 from the remainder, with 0 raised to 1.
				int j=Math.abs(random.nextInt()%6);
				if(j==0){
					j=1;
				}
				
				for(;j>0;j--){
					temp=new String(s[Math.abs(random.nextInt()%s.length)]);
					if(buffer.indexOf(temp)==-1){
						buffer+=(" "+temp);
						if(temp.equals(s[0])){
							suggar++;
						}else if(temp.equals(s[1])){
							coffee++;
						}
						if(temp.equals(s[2])){
							bread++;
						}
						if(temp.equals(s[3])){
							water++;
						}
						if(temp.equals(s[4])){
							eggs++;
						}
						if(temp.equals(s[5])){
							cheese++;
						}
					}
					else{
						// A repeated draw undoes the decrement, so the row ends with exactly j
						// distinct products.
						j++;		
					}			
				}
				buffer1+=("\r\n"+buffer);
			}			
			// Each MIS is the count divided by rows, e.g. 7 of 20 rows gives 0.35.
			output2.println(s[0]+" "+suggar/rows+"\r\n"+s[1]+" "+coffee/rows+"\r\n"+s[2]+" "+bread/rows+"\r\n"+s[3]+" "+water/rows+"\r\n"+s[4]+" "+eggs/rows+"\r\n"+s[5]+" "+cheese/rows);
			output.println(buffer1);
			output.close();
			output2.close();
		}
		catch(Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}	
}
