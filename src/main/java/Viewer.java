import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextPane;

public class Viewer implements ActionListener{
    /**
     * This count is passed to runKMeans on every press of the run button.
     */
    int clusters=11;
    /**
     * Both buttons work through this one Runner instance.
     */
    Runner run= new Runner();
    JButton create,exec; //κουμπια για το γεμισμα του txt file και την εκτελεση του κωδικα
    TextArea data, results; //textareas για την αποθηκευση των δεδομενων και την παρουσιαση των αποτελεσματων
    public  Viewer()
    {
           JFrame frame= new JFrame(new String("Αλγόριθμος KMeans"));
           frame.setSize(650,600);
           frame.setVisible(true);
            
           Container con=frame.getContentPane();
           JPanel main =new JPanel();
           main.setLayout(new BorderLayout());
           con.add( main );
           
           create=new JButton("Δημιουργία Δεδομένων");
           exec=new JButton("Εκτέλεση Αλγορίθμου");
           JTextPane info1= new JTextPane(); 
           JTextPane info2   = new JTextPane(); 
           data=new TextArea();
           results = new TextArea();
           
           JPanel north=new JPanel();
           north.setLayout(new FlowLayout());
           north.add(create);
           north.add(exec);
           main.add("North",north);
           
           
           
           JPanel center=new JPanel();
           // The grid fills row by row, so this add order puts each text area beside its
           // description: data with info1 on top, results with info2 below.
           center.setLayout(new GridLayout(2,2,30,30));
           center.add(data);
           center.add(info1);
           center.add(results);
           center.add(info2);
           main.add("Center",center);
           
           info1.setEditable(false);
           info2.setEditable(false);
           data.setEditable(false);
           results.setEditable(false);
           info1.setText("Δεδομένα Εισόδου \nστον Αλγόριθμο KMeans.Στη συγκεκριμένη \nπερίπτωση τα δεδομένα\n αποτελούνται απο 3 αριθμoύς που αντιπροσωπεύουν \nπ.χ τις έννοιες: Ύψος-Βάρος-IQ");
           info2.setText("Συστάδες που δημιουργούνται\n σύμφωνα με τον αλγόριθμο");
           create.addActionListener(this);
           exec.addActionListener(this);
           
           
    }
    
    public void actionPerformed(ActionEvent e) 
	{
        // This listener is registered on both buttons, so the source's identity decides which
        // action runs; any other source is ignored.
        if(e.getSource()==create) // πατηθηκε το κουμπι δημιουργιας δεδομενων
        {
        	 run.createData(100); // δημιουργουνται 100 δεδομενα
        	 // Reads the file only after createData has been called, so the data button always
        	 // shows what this read returns.
        	 String buffer= run.readData(new File(System.getProperty("userdir"),"Data.txt").getPath()); //διαβαζονται απο τον ανταλλακτη στον οποιο αποθηκευονται
        	 data.setText(buffer);            // και εμφανιζονται στο παραθυρο μας
        }
        
        else if(e.getSource()==exec) //πατηθηκε το κουμπι εκτελεσης αλγοριθμου
        {
        	//τρεχει ο αλγοριθμος και τα αποτελεσματα εμφανιζονται στο παραθυρο μας
        	// Runs on its own thread, as readResults pauses per line, and one press at a time.
        	new Thread(){
        		public void run(){
        			synchronized(Viewer.this){
        				run.runKMeans(clusters); 
        				// The results area is handed over to be filled directly, not returned as text.
        				run.readResults(results); 
        			}
        		}
        	}.start();
        		
        }
        
	}
    
    
    
    
	public static void main(String[] args) {
		   new Viewer();
	}
	
	
	
	
}
