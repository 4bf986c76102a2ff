/*
 * Builds a one-tab Swing window for picking a sequence file and running FindDuplicate on it. The
 * Open button fills the path field from a file chooser that lists only directories and .csv, .fas
 * or .txt files. The Generate results button passes the field's text to
 * FindDuplicate.findDuplicate. A null result is shown as "Done!", and any other string is shown in
 * an error dialog. The path field is the only state the two handlers share. main sets the system
 * look and feel on the event dispatch thread before building the frame.
 */
package velraria;

import java.io.File;

import javax.swing.JOptionPane;

public class UserInterface extends javax.swing.JFrame {

    // FindDuplicate object used to process the input file
    FindDuplicate finder=new FindDuplicate();

    /** Creates new form UserInterface */
    public UserInterface() {
        // Every component field stays null until initComponents runs, so the handlers depend on
        // this call having finished.
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        chooser = new javax.swing.JFileChooser();
        AllTabs = new javax.swing.JTabbedPane();
        InputTab = new javax.swing.JPanel();
        InputFile = new javax.swing.JLabel();
        InFileName = new javax.swing.JTextField();
        OpenButton = new javax.swing.JButton();
        Find = new javax.swing.JButton();

        // With the "All Files" filter removed, the chooser starts with no filters, which is the
        // empty state the first-click check in OpenButtonActionPerformed relies on.
        chooser.setAcceptAllFileFilterUsed(false);

        // Closing the window ends the whole JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Duplicate Finder");
        setName("InputForm"); // NOI18N

        InputFile.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        InputFile.setLabelFor(InFileName);
        InputFile.setText("Input File: ");
        InputFile.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);

        InFileName.setHorizontalAlignment(javax.swing.JTextField.LEFT);

        OpenButton.setText("Open");
        OpenButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                OpenButtonActionPerformed(evt);
            }
        });

        Find.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 14));
        Find.setText("Generate results");
        Find.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                FindActionPerformed(evt);
            }
        });

        // Horizontally the row is an 85 px label, a 319 px path field, a gap that can stretch, an
        // 85 px Open button and an 11 px margin; Find sits on its own row, right-aligned 191 px in
        // from the trailing edge.
        org.jdesktop.layout.GroupLayout InputTabLayout = new org.jdesktop.layout.GroupLayout(InputTab);
        InputTab.setLayout(InputTabLayout);
        InputTabLayout.setHorizontalGroup(
            InputTabLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(InputTabLayout.createSequentialGroup()
                .addContainerGap()
                .add(InputTabLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(InputTabLayout.createSequentialGroup()
                        .add(InputFile, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 85, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(InFileName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 319, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(OpenButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 85, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(11, 11, 11))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, InputTabLayout.createSequentialGroup()
                        .add(Find)
                        .add(191, 191, 191))))
        );
        // Vertically there is an 82 px top gap, then the label, field and Open button share a
        // baseline, then a stretchable gap of at least 54 px, the 40 px Find button and a 30 px
        // bottom margin.
        InputTabLayout.setVerticalGroup(
            InputTabLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(InputTabLayout.createSequentialGroup()
                .add(82, 82, 82)
                .add(InputTabLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(InputFile)
                    .add(OpenButton)
                    .add(InFileName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 54, Short.MAX_VALUE)
                .add(Find, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(30, 30, 30))
        );

        AllTabs.addTab("Input Data", InputTab);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tab pane fills the content pane at a preferred width of 525 px and can grow without
        // limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, AllTabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(AllTabs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes set by the layouts above.
        pack();
    }

    // This procedure is called when the open button for input is clicked. It lets the user choose the file with the sequences.         
                                        
    private void OpenButtonActionPerformed(java.awt.event.ActionEvent evt) {
 	// f is set only when the user approves a file.
 	File f=null;
	if (evt.getSource() == OpenButton)	{        
        // The filter is added on the first click only, so it is listed once.
        if (chooser.getChoosableFileFilters().length==0)
        chooser.addChoosableFileFilter(new CSVFastaFileFilter());
        // Blocks until the dialog closes and positions it relative to InputTab.
        int returnVal = chooser.showOpenDialog(InputTab);
        // Cancelling or closing the dialog leaves the path field unchanged.
        if (returnVal == chooser.APPROVE_OPTION) {
          f = chooser.getSelectedFile();
          // An absolute path lets findDuplicate open the file regardless of the working directory,
          // and its output files land beside it, named after this path minus the extension.
          InFileName.setText(f.getAbsolutePath());
        }
     }            
    }  

    // This procedure is called when the find button is clicked. It runs FindDuplicate on the chosen file and reports the outcome.
    
    private void FindActionPerformed(java.awt.event.ActionEvent evt) { 

       //initializing the variables
		
    	String message=null;
        // The field is editable, so a typed path is used as is; an empty field still reaches
        // findDuplicate, which returns the open failure as its message.
        if (evt.getSource() == Find && InFileName.getText()!= null )
        {
             // Runs on the event dispatch thread, so the window does not respond until the whole
             // file has been processed and both outputs are written.
             message=finder.findDuplicate(InFileName.getText());
		
             if (message==null)
             {
                 JOptionPane.showMessageDialog(this, "Done!");
             }
             else
             {    
                 // The message text is shown in the error dialog.
                 JOptionPane.showMessageDialog(this, message, "Error",  JOptionPane.ERROR_MESSAGE);
             }
        }
                             
        
                                    
    }                                   


// This class is the file filter which is to used by the file chooser to choose the appropriate file with the extension
    public class CSVFastaFileFilter extends javax.swing.filechooser.FileFilter {
        /**
         * Directories pass so the user can browse into them; the extension check lower-cases the
         * name, so "Data.FAS" is listed.
         */
        @Override
        public boolean accept(File file) {
            // Directories are accepted so the user can browse into them; extension match ignores
            // case, as findDuplicate's does.
            return (file.isDirectory()||file.getName().toLowerCase().endsWith(".csv")
                                     || file.getName().toLowerCase().endsWith(".fas")||file.getName().toLowerCase().endsWith(".txt"));
        }
	

	/**
	 * The text shown for this filter in the chooser's file-type list.
	 */
	@Override
	public String getDescription() {
            return "*.csv or *.fas or *.txt";
        }
    }
        /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
   
        // Builds the frame on the event dispatch thread, as Swing components require.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                try {
                    // The look and feel must be set before the frame is created so its components
                    // pick it up.
                    javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
                } catch (ClassNotFoundException ex) {
                    // Each failure is only printed; the default look and feel stays and the window
                    // still opens.
                    ex.printStackTrace();
                } catch (InstantiationException ex) {
                    ex.printStackTrace();
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (javax.swing.UnsupportedLookAndFeelException ex) {
                    ex.printStackTrace();
                }
                new UserInterface().setVisible(true);
            }
        });
    }
                        
    // Variables declaration                     
    private javax.swing.JTabbedPane AllTabs;
    private javax.swing.JButton Find;
    /**
     * The text field holds the path and is the only state shared between the Open and Find
     * handlers.
     */
    private javax.swing.JTextField InFileName;
    private javax.swing.JLabel InputFile;
    private javax.swing.JPanel InputTab;
    private javax.swing.JButton OpenButton;
    /**
     * A single chooser instance is reused on every click, so its filter is added only once.
     */
    private javax.swing.JFileChooser chooser;
    // End of variables declaration                   
    
}
