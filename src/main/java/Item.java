import java.util.StringTokenizer;

public class Item {
	double atribute1=0;
	int atribute2=0;
	int atribute3=0;
	//o cluster sto opoio anhkei to item
	int cluster=0;
	
	double value=0;
	int id=0;
	static int currentid=0;
	
	/**
	 * dhmioyrgei ena item apo mia grammh me tria xarakthristika
	 * kai ypologizei thn timh toy ws thn norma toys
	 * @param s grammh toy arxeioy dedomenwn
	 */
	
	public Item(String s){	
		// Expects three tokens: a decimal and then two integers. A line with fewer tokens throws
		// from nextToken.
		StringTokenizer st=new StringTokenizer(s);
		
		atribute1=Double.valueOf(st.nextToken());
		atribute2=Integer.valueOf(st.nextToken());
		atribute3=Integer.valueOf(st.nextToken());
		
		value=norm2(this);
		
	}
	
	//eyklidia norma twn triwn xarakthristikwn enos item
	
	public double norm2(Item i){
		// For example, 1.63, 70 and 120 give sqrt(2.6569 + 4900 + 14400), which is about 138.93.
		double a=Math.pow(i.atribute1, 2);
		double b=Math.pow(i.atribute2, 2);
		double c=Math.pow(i.atribute3, 2);
		
		double sum=a+b+c;
		
			
		return Math.sqrt(sum);
	}
	
}
