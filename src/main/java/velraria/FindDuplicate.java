package velraria;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Reads sequences from a CSV or FASTA file and writes a duplicates report and a file with one copy
 * of each distinct sequence.
 */
public class FindDuplicate {
    /**
     * Returns null on success and an error message otherwise; outputs go beside the input, named
     * after it without its extension.
     */
    public String findDuplicate(String inputfile)
    {
        Map giSeq= new HashMap();    
        String gi=null;
	String seq=null;
        String seqD=null;
        List fastaGi=new ArrayList();
        List fastaSeq=new ArrayList();
        List giDR=new ArrayList();    
        List seqDR=new ArrayList();
        List countDR=new ArrayList();
        List SEQ=new ArrayList();
        String error=null;
        try (FileInputStream fstream = new FileInputStream(inputfile))
        {
             DataInputStream in = new DataInputStream(fstream);
             BufferedReader br = new BufferedReader(new InputStreamReader(in));
             String strLine;
             StringTokenizer st;
             if (inputfile.toLowerCase().endsWith(".csv"))
             {
                  while ((strLine = br.readLine()) != null)   // read from the file and create a map that contains seq as the key and gi number as the value at that key
                  { 
                        st= new StringTokenizer(strLine,",");
                        if (st.countTokens()<2) continue;   // a blank line or a row without both columns holds no pair
                        gi=st.nextToken();
                        seq=st.nextToken();
                        // A repeated sequence gets "@" and its gi appended as the key, so every
                        // row keeps its own entry; "ACGT" from gi 7 becomes "ACGT@7".
                        if(giSeq.containsKey(seq))       /*     if sequence already exists as a key then "@" and the gi number are appended to the sequence to keep the key unique*/
                           {                 
                            seqD=seq+"@"+gi;
                            giSeq.put(seqD,gi);
                           }
                         else
                            giSeq.put(seq,gi); 
                  }
                  // Drops the header row, whose sequence column reads "Sequence"; a file without
                  // that header loses nothing here.
                  giSeq.remove("Sequence");
             }
             else if(inputfile.toLowerCase().endsWith(".fas")||inputfile.toLowerCase().endsWith(".txt"))
             {
                  while ((strLine = br.readLine()) != null)    // read from fasta file
                  {
                       if(strLine.startsWith(">"))      // find out if line read starts with > then this is the gi number
                       {
                        StringTokenizer st2= new StringTokenizer(strLine,">");
                        gi = st2.nextToken();    //pick up gi number
                        fastaGi.add(gi);   // add gi to list containing gi numbers
                       }                 
                       else if (fastaGi.size()>fastaSeq.size())   //the lines that do not start with ">"
                       {     
                             fastaSeq.add(strLine.trim());    // if the size of the gi list is greater than that of the size of the seq it means that the seq has not been recorded so add seq to the seq list
                       }
                       else if (fastaSeq.size()>0)    // if the size of the gi list is equal to size of seq list it means that another line of sequence needs to be added; lines before the first gi are skipped
                       {
                           String partialSeq=(String) fastaSeq.get(fastaSeq.size()-1); //pick up last part of the sequence 
                           fastaSeq.remove(fastaSeq.size()-1);       //remove from list
                           fastaSeq.add(partialSeq.concat(strLine.trim())); //and concatenate and add back to list
                       }
                  }
                  for (int i=0;i<fastaSeq.size();i++)
                  {
                      // Same "@gi" suffix rule as the CSV branch, so both formats yield the same
                      // key shape.
                      if(giSeq.containsKey(fastaSeq.get(i)))
                        {
                            seqD=fastaSeq.get(i)+"@"+fastaGi.get(i);
                            giSeq.put(seqD,fastaGi.get(i));
                        }
                      else
                          giSeq.put(fastaSeq.get(i),fastaGi.get(i));
                        
                   }   
                   
             }
             in.close();
             List seqs = new ArrayList(giSeq.keySet());
             // Sorting puts a sequence and its "@gi" copies side by side, so equal sequences are
             // adjacent in SEQ and seqs shares its index order.
             Collections.sort(seqs);
             for (int p=0;p<seqs.size();p++)
             {
                st= new StringTokenizer((String)seqs.get(p),"@");
                // Strips the "@gi" suffix so SEQ holds the bare sequence at the same index as its
                // key in seqs.
                SEQ.add(st.nextToken());
             }
             
             // output files are named after the input file without its extension
             int dot=inputfile.lastIndexOf('.');
             String fname=dot>=0?inputfile.substring(0,dot):inputfile;
             
             FileWriter fw = new FileWriter(fname+"Duplicates.csv");
             PrintWriter pwD = new PrintWriter(fw);
             FileWriter fw2 = new FileWriter(fname+"Unique.fas");
             PrintWriter pwU = new PrintWriter(fw2);
             
             pwD.print("Duplicate Set,");
             pwD.print("Count,");
             pwD.print("Sequence,");
             pwD.print("Identifier,");
             pwD.println("Remarks");
             for (int i=0;i<SEQ.size();i++)
             {                 
                 // The last occurrence of a sequence is its only one exactly when it is unique;
                 // the seqDR check skips the last copy of a duplicate already written.
                 if(SEQ.lastIndexOf(SEQ.get(i))==i)
                 {     if (!seqDR.contains(SEQ.get(i)))
                       {
                         pwU.println(">"+giSeq.get(seqs.get(i)));
                         pwU.println(SEQ.get(i));
                       }
                 }
                 else
                 {
                     if (!seqDR.contains(SEQ.get(i)))
                     {
                         // The first copy of a duplicated sequence is recorded and written to the
                         // unique file, so each sequence appears there once.
                         seqDR.add(SEQ.get(i));
                         giDR.add(giSeq.get(seqs.get(i)));
                         pwU.println(">"+giSeq.get(seqs.get(i)));
                         pwU.println(SEQ.get(i));
                     }
                 }
                         
             }
             for (int t=0;t<seqDR.size();t++)
             {
                 countDR.add(0);
             
             }
             int group=1;
             for (int j=0;j<SEQ.size();j++)
             { 
                 if (seqDR.contains(SEQ.get(j)))
                 {
                     // Counts copies of each duplicated sequence as they are met; the running
                     // count becomes that row's Count column, 1, 2, 3 for three copies.
                     countDR.set(seqDR.indexOf(SEQ.get(j)),(Integer)countDR.get(seqDR.indexOf(SEQ.get(j)))+1);
                     // Only the first copy of a set gets the group number; later rows leave that
                     // column empty.
                     if((Integer)countDR.get(seqDR.indexOf(SEQ.get(j)))==1)
                     {
                         pwD.print(group++);
                         pwD.print(",");
                     }
                     else
                         pwD.print(",");

                     pwD.print(countDR.get(seqDR.indexOf(SEQ.get(j)))+",");
                     pwD.print(SEQ.get(j)+",");
                     pwD.print(giSeq.get(seqs.get(j))+",");
                     pwD.println();
                     
                 }
            }
            // Writers are closed only on success, so an exception leaves them open and the files
            // possibly partly written.
            pwD.close();
            pwU.close();
       }  
       catch(Exception e)
       {
        // a null result means success, so a failure always needs a message
        error=e.getMessage()!=null?e.getMessage():e.toString();
       }
       
       return error;  
    }
    
    
}
