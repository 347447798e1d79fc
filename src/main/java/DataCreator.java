/*
 * Writes the given number of random space-separated rows (height, weight, IQ) to Data.txt under
 * the userdir directory; errors are only printed.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Random;

public class DataCreator {

	public DataCreator(int rows){
		try{
			PrintWriter output=new PrintWriter(new FileOutputStream(new File(System.getProperty("userdir"),"Data.txt")));
			
			Random random=new Random();
			
			//pos random gia ta noumera
			for(int i=rows;i>0;i--){
				double Height=1.1;
				int weight=40;
				int IQ=100;
				double row=Math.random();
				
				String TmpH=String.valueOf(Height+row);
				TmpH=TmpH.substring(0,4);
				// Weight falls in 40 to 109 and IQ in 100 to 179, since nextInt(n) excludes n.
				output.println(TmpH+" "+(weight+random.nextInt(70))+" "+(IQ+random.nextInt(80)));
			}
			output.close();
		}
		catch(Exception e){
			System.out.println(e.toString());
		}
		
	}
}
