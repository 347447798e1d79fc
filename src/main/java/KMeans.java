import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Klash pou ylopoiei ton algori8mo Kmeans
 *
 */

public class KMeans {
	
	Vector data=new Vector(0);
	
	Vector clusters=new Vector(0);

	/**
	 * All the clustering runs in the constructor: c centers, at most rmax passes, then one output
	 * file per cluster.
	 */
	public KMeans(File f,int c,int rmax){
		
		int r=0;
		
		//diaavasma dedomenwn
		this.data=readData(f);
		
		//arxika kentra
		Vector centers=new Vector(0);
		
		// Seeds the centers from the first c items in reverse, so cluster 0 starts at item c-1.
		// The file must hold at least c items.
		for(int i=c;i>0;i--){
			//ta prwta c items ginontai ta arxika kentra
			centers.addElement(data.elementAt(i-1));
		}
		
		//dhmioyrgia twn klasterwn me ta arxika kentra
		clusters=createClusters(centers,c);
		//pio palio synolo klasterwn
		
		Vector oldCenters=new Vector(clusters.size());		
			
		// Runs at most rmax passes and stops early once the total shift of the centers, from
		// norm2ofcenters, is 1e-5 or less.
		for(;r<rmax;r++){
			//apo8hkeysh twn timwn twn prohgoymenwn kentrwn
			oldCenters=new Vector(clusters.size());
			for(int i=0;i<clusters.size();i++){
				Cluster cl=(Cluster)clusters.elementAt(i);
				oldCenters.addElement(new Cluster(cl.value,cl.id));
				//adeiasma toy klaster prin thn nea anathesh twn items
				cl.items.removeAllElements();
			}
			
			//gia kae item syngkrinoyme thn eyklidhen apostash
			//toy apo ka8e kentro
			//epishs eisagei to item sto cluster toy antistoixoy kentroy
			for(int i=0;i<data.size();i++){
				// Items are compared only by their scalar norm value, not by their three
				// attributes.
				minDistfromcenter((Item)data.elementAt(i),clusters);
			}		
				
			//paragwgh nwn kentrwn apo tis monades pou periexontai se ka8e klasters
			clusters=newCenters(clusters);
			//termatismos otan ta kentra den allazoun pleon
			if(norm2ofcenters(oldCenters,clusters)<=Math.pow(10,-5))
			break;
		}
		
		
		//dhmioyrgia arxeiwn gia ka8e klasar poy periexei twn monades pou anhkoyn se ka8ena
		//synolo klasterwn pou dwsthke me orisma
		createFiles(clusters);
		System.out.println("done");
		
	}	
	
	/**
	 * methodos pou diavazei ta dedomena apo to arxeio
	 * kathe seira ginetai ena Item kai prostithete sto synolo twn dedomenwn
	 * 
	 */
	
	public Vector readData(File f){
		
		// Every line becomes an Item. On a read or parse error, the items parsed so far are
		// returned.
		Vector v=new Vector(0);
		
		try{

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(
							new FileInputStream(f)));

			//arxikopoish toy string poy 8a xrhsimopoih8ei gia
			//thn anagnosh kathe seira xwrista
			String buffer = new String("");

			//fortwsh toy buffer me mia seira toy arxeioy
			while ((buffer = reader.readLine()) != null) {
				
			v.addElement(new Item(buffer));

			}	
			reader.close();
			
		}
			catch(Exception e){
			System.out.println(e.toString());	
			}
					
		return v;
		
	}
	
	/**
	 * eyklidia norma twn triwn xarakthristikwn enos item
	 * 
	 */
	
	public double norm2(Item i){
		double a=Math.pow(i.atribute1, 2);
		double b=Math.pow(i.atribute2, 2);
		double c=Math.pow(i.atribute3, 2);
		
		double sum=a+b+c;
		
		return Math.sqrt(sum);
	}
	/**
	 * methodos poy dhmioyrgei enan klaster gia ka8e ena apo ta c prwta kentra
	 * 
	 */
	public Vector createClusters(Vector v,int c){
		
		Vector ve=new Vector(0);
		
		for(int i=0;i<c;i++){
			
			ve.addElement(new Cluster((Item)v.elementAt(i),i));
				
		}	
		
		return ve;
		
	}
	
	/**
	 * methodos pou dexetai os orisma ena item na to antistoixisei me ka8e kentro
	 * @param it Item gia allagh
	 * @param c vector me kentra 
	 */
	
	public void minDistfromcenter(Item it,Vector c){
		
		// elaxisth apostash tou tropopoihmenou eyklidiou apo toys kentrwn
		double currentmin=0.0;
		
		//apostash toy exetazomenoy item apo ton trexonta kentro
		double d=0.0;
		// pairnoyme ka8e stoixeio toy c kai yposologizo thn apostash toy apo to it
		for(int i=0;i<c.size();i++){
		
			// Distance is the squared difference of the squared norms: value 3 against center 2
			// gives (9 - 4)^2 = 25.
			double m=Math.pow(it.value, 2)-Math.pow(((Cluster)c.elementAt(i)).value, 2);
			
			d=Math.pow(m, 2);
			
			//to prwto kentro ginetai arxikh elaxisth apostash
			if(i==0){
				currentmin=d;
				
				it.cluster=((Cluster)c.elementAt(i)).id;
			}	
			else{
				
					// On a tie the later center wins, because currentmin == d still holds.
					currentmin=Math.min(currentmin,d);
				
					//an brethei mikroterh apostash to item pernaei ston klaster toy trexontos kentroy
					if(currentmin==d){
						
							it.cluster=((Cluster)c.elementAt(i)).id;
						
					}
			}
			
		}	
		//to item mpainei mia fora, ston klaster poy katelh3e
		((Cluster)c.elementAt(it.cluster)).items.addElement(it);
	}
	
	/**
	 * synarthsh poy ypologizei ta nea kentra ws meso oro twn timwn
	 * twn items ka8e klaster
	 * @param v oi klasters
	 */
	
	public Vector newCenters(Vector v){ 
		
		// Sets each cluster's value to the mean of its items' values, e.g. 2, 4 and 9 give 5. An
		// empty cluster keeps its center.
			
			double S=0;
			int n=0;
			double m=0;
	
		
		for(int i=0;i<v.size();i++){
			//mhdenismos toy a8roismatos gia ka8e klaster
			S=0;
			
			//ta items toy klaster
			Vector items=((Cluster)v.elementAt(i)).items;
			
			//plh8os twn items toy klaster
			n=items.size();
			
			for(int j=0;j<items.size();j++){
				//a8roisma twn timwn twn items toy klaster
				S+=((Item)items.elementAt(j)).value;
			}
			
			//mesos oros twn timwn
			m=(S/n);
			
			//to neo kentro toy klaster, an exei items
			if(n>0)
				((Cluster)v.elementAt(i)).value=m;
		
			
		}	
		
		return (Vector)v.clone();
		
	}
	
	/**
	 * Euclidean distance between two center lists paired by index. d needs at least as many
	 * entries as v. Old 1, 5 against new 4, 9 gives sqrt(9 + 16) = 5.
	 */
	public double norm2ofcenters(Vector v,Vector d){
		double m=0;
		
		for(int i=0;i<v.size();i++){
			double m1=(((Cluster)v.elementAt(i)).value-((Cluster)d.elementAt(i)).value);
			double m2=Math.pow(m1, 2);
			m+=m2;
		}
		
		return Math.sqrt(m);
		
	}
	
	
	public void createFiles(Vector v){
		
		try{
		
			PrintWriter[] p=new PrintWriter[v.size()];
			
			for(int i=0;i<v.size();i++){
				// Cluster i goes to i.txt under the directory named by the userdir property, one
				// item per line.
				p[i]=new PrintWriter(new FileOutputStream(new File(System.getProperty("userdir"),String.valueOf(i)+".txt")));
				
				Cluster cl=(Cluster)v.elementAt(i);
				
				for(int j=0;j<cl.items.size();j++){
					double at1=((Item)cl.items.elementAt(j)).atribute1;
					double at2=((Item)cl.items.elementAt(j)).atribute2;
					double at3=((Item)cl.items.elementAt(j)).atribute3;
					
					// Attributes two and three are widened to double, so 70 is written as 70.0.
					p[i].println(at1+" "+at2+" "+at3);
				}
				p[i].close();
			}
		}
		catch(Exception e){
			System.out.println(e.toString()+"\n faild to create clusters files");
		}
	}
	
}
