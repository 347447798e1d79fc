import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * MS-Apriori: items are ordered by their own minimum support (MIS), frequent single items are
 * found, then candidate sets are built.
 */
public class MSA {
	//pinakas gia na krataei to emfanisma ka8e stoixeioy poy
	//brisketai sthn stoiba toy arxeioy data
	double[] count=null;
	String data=new String();
	
	String[] M=null;
	String[] FF=null;
	String[] LL=null;
	Vector Lk=new Vector();
	Vector Ck=new Vector();
	Vector C2=new Vector();
	Vector C=new Vector();
	//ta syxna synola olwn twn epipedwn k>=2
	Vector F=new Vector();
	
	File MS=null;
	/**
	 * Parabgei ta synolo twn metrhsewn gia na dhme8ei to MSA
	 * @param I synolo twn items
	 * @param MS arxeio me to MIS ka8e item se pososto
	 * @param Data arxeio me ta transactions, ena ana grammh
	 */
	
	public MSA(String[] I,File MS,File Data){
		// Must be set before l2CandidateGen, which reads the field MS through arrayToItemVector
		// and getMIS.
		this.MS=MS;
		
		//taksinomhsh twn items kata ay3ousa MIS
		M=sort(I,MS);
		//Dhmioyrgia pinaka me stoixeia poy exoyn emfanish panw apo to MIS
		FF=initPass(M,Data,MS);
		//pinakas L me ta items poy ikanopoioyn to diko toys MIS
		LL=L(FF,MS);
		
		Lk=arrayToVector(LL);
		int k=2;
		
		while(Lk.size()!=0){
			if(k==2){
				// C is indexed by k, so slots 0 and 1 hold null and the 2-candidates land at index
				// 2.
				C.addElement(null);
				C.addElement(null);
				Ck=l2CandidateGen(FF);
				C.addElement(Ck);
			}
			else{
				Ck=candidateGen(Lk);
				C.addElement(Ck);
			}
			//ta syxna synola toy epipedoy k
			Lk=frequent(Ck,Data);
			F.addAll(Lk);
			k++;
		}
	}
				
	/**
	 * Taksinomei ta items ka8e transaction kata ay3ousa MIS
	 * @param Data text file me ta transactions
	 * @param MS text file me to MIS ka8e item
	 * @return ta taksinomhmena transactions, ena ana grammh
	 */
	
	public String sort(File Data,File MS){
		
		// Each output line is a newline followed by the items, each with a leading space, in
		// ascending MIS order. Unknown items get MIS 0 and come first.
		String out=new String("");
		
		Vector v=new Vector();
		
		try{
			//dhmioyrgoyme enan buffered reader sto opoio 8a diavastei grammh grammh to arxeio
			BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(Data)));
			String buffer=new String("");
			//gia ka8e transaction
			while((buffer=reader.readLine())!=null){
				//vector opoy periexei objects items		
				v=new Vector();
				
				//tokenizer gia ta items ths grammhs
				StringTokenizer st=new StringTokenizer(buffer);
				while(st.hasMoreTokens()){
					
					String titem=new String(st.nextToken());
					
					//prosthikh MisItem sto v
					v.addElement(new MisItem(titem,this.getMIS(MS,titem)));
									
				}
				
				//taksinomhsh kata MIS
				v=InsertionSort(v);
		
				buffer="";
				for(int i=0;i<v.size();i++){
					
					buffer+=(" "+((MisItem)v.elementAt(i)).name);
					
				}
				out+=("\n"+buffer);
			}
			
			
			reader.close();
		}
			catch(Exception e){
				System.out.println(e.toString());
		}
		
		
		return out;
	}
	
	//taksinomei ta items toy pinaka kata ay3ousa MIS
	public String[] sort(String[] I,File MS){
		
	Vector v=new Vector();
		
		
		for(int i=0;i<I.length;i++){
			// Each getMIS call rereads the MS file.
			v.addElement(new MisItem(I[i],this.getMIS(MS,I[i])));
		}
		
		v=InsertionSort(v);
		
		String[] s=new String[v.size()];
		
		for(int i=0;i<I.length;i++){
			s[i]=new String(((MisItem)v.elementAt(i)).name);
		}
		
	return s;	
	}
	/**
	 * Parabgei to MIS toy item apo to arxeio MS
	 * @param MS arxeio me to MIS ka8e item
	 * @param item to item poy anazhtame
	 * @return to MIS toy item h 0 an den brethei
	 * 
	 */
	public double getMIS(File MS,String item){	
	// Returns the token after the first token equal to item, so "coffee 0.35" gives 0.35. A
	// missing name, a name with nothing after it, or an unreadable file gives 0.
	try{

		BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(MS)));
		String buffer=new String("");
	
		while((buffer=reader.readLine())!=null){
			
			StringTokenizer st=new StringTokenizer(buffer);
			
			while(st.hasMoreTokens()){	
			
				if(st.nextToken().equals(item)){
				reader.close();
				return Double.parseDouble(st.nextToken());
				}
			}	
		}
		reader.close();
	}
	catch(Exception e){
		System.out.println(e.toString());
	}
	
	return 0;	
	}
	
	/**
	 * Insertion sort twn items kata ay3ousa MIS
	 * @param v vector me MisItem pros taksinomhsh
	 * @return neo taksinomhmeno vector
	 */
	public Vector InsertionSort(Vector v){
		
		// Builds a new vector and leaves v unchanged. Each element goes before the first entry
		// with a greater or equal MIS, so among equals the later input comes first. MIS 0.3(a),
		// 0.1, 0.3(b) gives 0.1, 0.3(b), 0.3(a).
		Vector ve=new Vector();
		
		for(int i=0;i<v.size();i++){
			
			
			//an to ve einai keno tote eisagoyme thn timh sto ve
			
			if(ve.size()!=0){
			
				for(int j=0;j<ve.size();j++){
					boolean add=false;
						//an to MIS toy v[i] den einai megalytero apo ayto toy ve[j]
						if(((MisItem)v.elementAt(i)).MIS<=((MisItem)ve.elementAt(j)).MIS){	
					
							//eisagei sthn seria toy ve sthn j th timh toy trexontos i tou v	
							ve.insertElementAt(v.elementAt(i),j);
							add=true;
							break;
							
						}
						else{
						
								if(add==false)
									if(j==ve.size()-1){
										
										// Larger than every entry, so it is appended at the end.
										ve.addElement(v.elementAt(i));
										break;
									}
						}
				}
			}
			else{
			
				ve.addElement(v.elementAt(i));
			}
			
		}
		
	return ve;
	}	
	
	/** 
	 * Metraei to pososto emfanishs ka8e item sta dedomena kai dhmioyrgei ton pinaka F:
	 * prwta to prwto item me pososto emfanishs toylaxiston iso me to MIS toy kai meta ta
	 * epomena items me pososto emfanishs toylaxiston iso me to MIS toy prwtoy
	 * @param M ta items taksinomhmena kata MIS
	 * @param T arxeio me ta transactions
	 * @param MS arxeio me to MIS ka8e item
	 * @return F
	 */
	
	
	public String[] initPass(String[] M,File T,File MS){
		// Sized to M as an upper bound; F below is trimmed to sizef.
		String[] f=new String[M.length];

		int dataSize=0;
		//pinakas me to plh8os emfanisewn ka8e stoixeioy toy M
		double[] real=new double[M.length];
		
		//arxikopoish pinaka me metrhsh emfanishs
		for(int i=0;i<real.length;i++){
			
			real[i]=0;
			
		}
		
		try{
			BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(T)));
			String buffer=new String("");
			while((buffer=reader.readLine())!=null){
				// Every line counts as a transaction, blank lines included. MSData writes a blank
				// first line.
				dataSize++;
				StringTokenizer st=new StringTokenizer(buffer);
				while(st.hasMoreTokens()){
					String temp=new String(st.nextToken());
					// A token counts toward the first equal name in M only. A name repeated within
					// one line counts again.
					for(int i=0;i<M.length;i++){
						if(temp.equals(M[i])){	
							real[i]++;	
							break;
						}	
					}					
				}
			}
		reader.close();
		}
		
		catch(Exception e){
			System.out.println(e.toString()+" sto initpass");	
		}
		
			
		// Counts become fractions of the line total. An empty file gives 0/0, which is NaN.
		for(int i=0;i<real.length;i++){		
			//pososto emfanishs toy stoixeioy
			real[i]=real[i]/dataSize;
		}	
		
		//apo8hkeysh twn posostwn emfanishs sto count
		this.count=real;
		
		
		//diafora toy posostoy emfanishs ka8e stoixeioy apo to MIS toy
		double[] def=new double[real.length];	
		
		for(int i=0;i<M.length;i++){	
			def[i]=real[i]-this.getMIS(MS,M[i]);	
		}
		
		//vriskoyme thn prwth 8esh poy to pososto emfanishs ftanei to MIS
		
		// If no item reaches its MIS, place stays 0.
		int place=0;
		for(int i=0;i<def.length;i++){	
			if(def[i]>=0){
				
				place=i;	
				break;
			}	
		}
		//to stoixeio sth 8esh place mpainei prwto sto F
		f[0]=new String(M[place]);
		
		//plh8os stoixeiwn toy F
		int sizef=1;

		// Only items after place are tested, each against the MIS of M[place], not its own. Items
		// before place fall short of their own MIS.
		for(int i=place+1;i<M.length;i++){
			
			if(real[i]>=this.getMIS(MS,M[place])){
				sizef++;
				
				f[sizef-1]=new String(M[i]);
			}
						
		}
		
		//arxikopoioyme ton F me to megethos poy paragoyme apo toys elegxoys
		String[] F=new String[sizef];
	
		
		//apo8hkevoyme ta apotelesmata sto F
		for(int i=0;i<sizef;i++){
			
			F[i]=new String(f[i]);
			
		}
		
		return F;
		
		
	}
		
	
	/**
	 * Keeps, in F order, the entries whose support reaches their own MIS. If none do, it returns
	 * the first two of F, which needs F to hold at least two entries.
	 */
	public String[] L(String[] F,File MS){
		//dhlwsh toy pinaka L
		
		String[] L=null;
			
		String[] l=new String[F.length];
		
		//arxikopoisi toy sxetikoy metriti
		int sizel=0;
		
		
		//ksekinaei h diadikasi toy elegxoy
		for(int i=0;i<F.length;i++){
			
			if(count(F[i])>=this.getMIS(MS,F[i])){
				
				sizel++;	
				//dinoyme to kainoyrio string sto l
				l[sizel-1]=new String(F[i]);
			}		
		}
		
		//an kanena den ikanopoiei to MIS kratame ta dyo prwta toy F
		
		if(sizel==0){
			
			L=new String[2];
			
			L[0]=new String(F[0]);
			L[1]=new String(F[1]);
			
			return L;
		}
		
		//arxikopoioyme ton pinaka me to megethos poy exoyme paragei
		L=new String[sizel];
		
		//antigrafh twn stoixeiwn toy l sto L
		for(int i=0;i<sizel;i++){
			
			L[i]=new String(l[i]);
			
		}
		
		return L;
		
		
	}	
	
	
	/**
	 * Support as stored by initPass, or 0 for names not in M. initPass must run first, since count
	 * starts as null.
	 */
	public double count(String name){		
		
		for(int i=0;i<M.length;i++){
				if(name.equals(M[i])){
					return count[i];
				}
		}	
		return 0;	
	}
	
	
	public Vector arrayToVector(Object[] o){
	
	Vector v=new Vector();
	
	for(int i=0;i<o.length;i++){
		
		v.addElement(o[i]);
		
	}	
	return v;
	
	}
	
	
	public Vector arrayToItemVector(String[] s){
		Vector v=new Vector();
		for(int i=0;i<s.length;i++){
			
			v.addElement(new MisItem(s[i],getMIS(MS,s[i])));
		
	}	
	return v;	
	}	
		
	public String[] vectorToArray(Vector items){
		String[] s=new String[items.size()];
		for(int i=0;i<items.size();i++){
			s[i]=new String(((MisItem)items.elementAt(i)).name);
		}
		return s;
	}
	
	
	/**
	 * Re-sorts F by MIS, then pairs each F[i] that meets its own MIS with every later F[j] whose
	 * support reaches F[i]'s MIS. Pairs are appended to the field C2, so repeated calls add to the
	 * same vector.
	 */
	public Vector l2CandidateGen(String[] F){
		
	Vector f=arrayToItemVector(F);

	f=InsertionSort(f);

	F=vectorToArray(f);

	
		for(int i=0;i<F.length;i++){

			if(count(F[i])>=getMIS(MS,F[i])){
		
				for(int j=i+1;j<F.length;j++){
					
					if(count(F[j])>=getMIS(MS,F[i])){
						
						String[] s=new String[2];
						
						s[0]=new String(F[i]);
						
						s[1]=new String(F[j]);
						
						C2.addElement(s);
						
					}
				}
			}
		}

	return C2;
	
	}
	
	
	/**
	 * Metraei to support ka8e ypopshfioy toy Ck sta transactions kai kratei osa
	 * ftanoyn to MIS toy prwtoy toys item, poy exei to mikrotero MIS
	 * @param Ck ta ypopshfia synola, String[] taksinomhmena kata MIS
	 * @param T arxeio me ta transactions
	 * @return ta syxna synola
	 */
	public Vector frequent(Vector Ck,File T){
		double[] real=new double[Ck.size()];
		int dataSize=0;
		try{
			BufferedReader reader=new BufferedReader(new InputStreamReader(new FileInputStream(T)));
			String buffer=new String("");
			while((buffer=reader.readLine())!=null){
				// Every line counts as a transaction, as in initPass.
				dataSize++;
				Vector t=new Vector();
				StringTokenizer st=new StringTokenizer(buffer);
				while(st.hasMoreTokens()){
					t.addElement(st.nextToken());
				}
				for(int i=0;i<Ck.size();i++){
					if(t.containsAll(Arrays.asList((String[])Ck.elementAt(i)))){
						real[i]++;
					}
				}
			}
			reader.close();
		}
		catch(Exception e){
			System.out.println(e.toString()+" sto frequent");
		}
		
		Vector L=new Vector();
		for(int i=0;i<Ck.size();i++){
			String[] c=(String[])Ck.elementAt(i);
			if(real[i]/dataSize>=this.getMIS(MS,c[0])){
				L.addElement(c);
			}
		}
		return L;
	}
	
	public Vector candidateGen(Vector V){
		
	Vector out=new Vector();
	
	for(int i=0;i<V.size();i++){
		
		// Every element of V is a String[] ordered by MIS.
		String[] s=(String[])V.elementAt(i);
		
		for(int p=i+1;p<V.size();p++){
			
		String[] q=(String[])V.elementAt(p); 
		
		boolean join=false;
		
		//elegxos an oi arxikoi k-2 stoixeia apo ta l1 k l2 einai oi idioi
		for(int j=0;j<=s.length-2;j++){
			
			if(s[j].equals(q[j])){
			
				if(!s[j+1].equals(q[j+1]))
				
					if(j==s.length-2){
						join=true;}
			}
			else
				break;	
		}
		//join 2 synola
		if(join){
		
			String[] a=new String[s.length+1];
			for(int w=0;w<s.length;w++){
				a[w]=new String(s[w]);
			}
			
			a[q.length]=new String(q[q.length-1]);

			out.addElement(a);
		
		
		}
		
		}
	}
		
	return out;
		
	}
	
}
