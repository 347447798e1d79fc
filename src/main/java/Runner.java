import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Class that connects the view with the rest classes
 */
public class Runner{

	/**
	 * Set by runKMeans. readResults relies on it, so runKMeans must be called first.
	 */
	int clusters;
	
	public Runner(){
		
	}
	
	/**
	 * Executes the algorithm
	 * @param input number of clusters
	*/
	public void runKMeans(int input){	
		clusters=input;
		// Reads Data.txt under the directory named by the userdir property and allows at most 10
		// passes.
		new KMeans(new File(System.getProperty("userdir"),"Data.txt"),clusters,10);
	}
	
	
	/**
	 * creates file with data
	 * @param lines number of rows
	*/
	public void createData(int lines){
		new DataCreator(lines);
	}
	
	
	/**
	 * reads the data file and returns the values as a string
	 * @param filename
	*/
	public String readData(String filename){
		String data="";
		String buffer="";
		String[] nums=new String[3];
		try{
			// The path is opened exactly as given. A line with fewer than three tokens throws
			// NoSuchElementException out of this method, while IO errors return what was read so
			// far.
			FileReader fr=new FileReader(filename);
			BufferedReader breader=new BufferedReader(fr);
			
			while((buffer=breader.readLine())!=null){
				StringTokenizer st=new StringTokenizer(buffer);
				nums[0]=st.nextToken();
				nums[1]=st.nextToken();
				nums[2]=st.nextToken();
				data=data+nums[0]+"\t\t\t"+nums[1]+"\t\t\t"+nums[2]+"\n";
			}
			breader.close();
		}catch(IOException e){
		}
		return data;
	}

	
	/**
	 * Read results for every cluster line by line
	 * This method is executed only after the KMeans runner is executed
	 * @param text area where the results are shown
	*/
	public void readResults(TextArea text){
		String results=new String("________________________________________\nCluster 1\n________________________________________\n\n");
		String buffer="";
		StringTokenizer st;
		String[] nums=new String[3];
		text.setText(results);
		try{
			// Reads 0.txt through (clusters-1).txt under the directory named by the userdir
			// property, where KMeans writes them.
			for(int i=0;i<clusters;i++){
				FileReader fr=new FileReader(new File(System.getProperty("userdir"),String.valueOf(i)+".txt"));
				BufferedReader breader=new BufferedReader(fr);
				while((buffer=breader.readLine())!=null){
					if(buffer!=null){
						st=new StringTokenizer(buffer);
						nums[0]=st.nextToken();
						nums[1]=st.nextToken();
						nums[2]=st.nextToken();
						results=results+nums[0]+"\t\t\t"+nums[1]+"\t\t\t"+nums[2]+"\n";
						text.setText(results);
					}
					try{
						// Pauses 100 ms per line so rows appear one by one. This blocks the
						// calling thread.
						Thread.sleep(100);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				// Adds the header for the next file, skipped after the last one.
				if(i<clusters-1){
					results+="\n\n________________________________________\nCluster "+String.valueOf(i+2)+"\n"+"________________________________________"+"\n\n";
					text.setText(results);
				}
				breader.close();
			}	
		}catch(IOException e){
		}	
	}
}
