/*
 * Holds a one-number cluster center, its id and the items assigned to it.
 */
import java.util.Vector;

public class Cluster {
	double value=0;
	int id=0;
	Vector items=new Vector(0);

	public Cluster(Item i,int id){
		this.value=i.value;
		this.id=id;
	}
	
	public Cluster(double v,int id){
		this.value=v;
		this.id=id;
	}
	
	public Cluster(){
		
	}

}
