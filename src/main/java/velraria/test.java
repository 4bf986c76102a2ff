package velraria;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-alone check of the FASTA parsing, printing each gi and whether its sequence repeats later.
 */
public class test {
    public static void main (String args[]) throws FileNotFoundException
    {
        String gi = null ;
        List fastaGi=new ArrayList();
        List fastaSeq=new ArrayList();
        // The input path is fixed; the run fails with FileNotFoundException if it is absent.
        FileInputStream fstream = new FileInputStream("G:\\Alex\\test.fas");
             DataInputStream in = new DataInputStream(fstream);
             BufferedReader br = new BufferedReader(new InputStreamReader(in));
              try (br) {
                         String strLine;
                         while ((strLine = br.readLine()) != null)    // read from fasta file
                         {
                              if(strLine.startsWith(">"))      // find out if line read starts with > then this is the gi number
                              {
                               StringTokenizer st2= new StringTokenizer(strLine,">");
                               gi = st2.nextToken();    //pick up gi number
                               System.out.println(gi);
                               fastaGi.add(gi);   // add gi to list containing gi numbers
                              }                 
                              else if (fastaGi.size()>fastaSeq.size())   //the lines that do not start with ">"
                              {     
                                    fastaSeq.add(strLine.trim());    // if the size of the gi list is greater than that of the size of the seq it means that the seq has not been recorded so add seq to the seq list
                                           System.out.println("HI: "+strLine.trim());
                              }
                              else if (fastaSeq.size()>0)    // if the size of the gi list is equal to size of seq list it means that another line of sequence needs to be added; lines before the first gi are skipped
                              {
                                  String partialSeq=(String) fastaSeq.get(fastaSeq.size()-1); //pick up last part of the sequence 
                                  fastaSeq.remove(fastaSeq.size()-1);       //remove from list
                                  fastaSeq.add(partialSeq.concat(strLine.trim())); //and concatenate and add back to list
                                  System.out.println("CONTD: "+partialSeq.concat(strLine.trim()));
                              }
                         }
                        
                        // A gi is reported as a duplicate when an equal sequence appears at a
                        // later index, so the last copy of a set reads as not a duplicate.
                        for(int i=0;i<=fastaSeq.size()-1;i++)
                            if(fastaSeq.lastIndexOf(fastaSeq.get(i))==i)
                                System.out.println(fastaGi.get(i)+" is a not a duplicate.");
                            else
                                System.out.println(fastaGi.get(i)+" is a duplicate.");        
                    } catch (IOException ex) {
                        // Read errors are only logged.
                        Logger.getLogger(test.class.getName()).log(Level.SEVERE, null, ex);
                    }
    }
    
}
