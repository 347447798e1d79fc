/**
 * Pairs an item name with its minimum support value.
 */
public class MisItem {
	public String name=new String("");
	public double MIS=0;
	
	public MisItem(String name,double MIS){
	this.name=name;
	this.MIS=MIS;	
	}
	
}
