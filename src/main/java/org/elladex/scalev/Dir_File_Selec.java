/*
 * Runs a modal dialog in which the user picks an output directory and names three output files:
 * packet output, queue/server occupancy and report. Each "..." button opens a shared file chooser
 * and writes the chosen path or name into its text field. Accept copies the four text fields into
 * the package-visible string fields and closes. Cancel, or closing the window, discards the edits.
 * Callers fill the fields with set_fields, then call setVisible(true), which blocks, and read
 * output_dir, packet_output, occupancy and report afterwards.
 */
package org.elladex.scalev;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;


public class Dir_File_Selec extends JDialog {
 
    /**
     * The four strings hold the last accepted values. They change only in the constructor and in
     * the Accept handler, never while the user is typing.
     */
    String output_dir;
    String packet_output;
    String occupancy;
    String report;
    /**
     * Copies the default text of the fields into the strings after the components exist. If the
     * user cancels, callers still get the defaults: the home directory, "output", "occupancy" and
     * "report".
     */
    public Dir_File_Selec() {
        setModal(true);
        setLocation(new Point(250,125));
        initComponents();			
		output_dir=jTextField2.getText();
		packet_output=jTextField3.getText();
		occupancy=jTextField4.getText();
		report=jTextField5.getText();
    }
    
	/**
	 * Only the visible text fields are updated here; the string fields keep their old values until
	 * Accept is pressed. Call this before setVisible(true), because a modal dialog blocks the
	 * caller until it closes.
	 */
	public void set_fields (String _output_dir, String _packet_output,String _occupancy, String _report) {
		jTextField2.setText(_output_dir);
		jTextField3.setText(_packet_output);
		jTextField4.setText(_occupancy);
		jTextField5.setText(_report);
	}

    
    /**
     * Builds three panels: directories, files, and the Accept/Cancel buttons. Each is laid out
     * with absolute coordinates and wired to its handler.
     */
    private void initComponents() {
        jFileChooser1 = new JFileChooser();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jButton2 = new JButton();
        jTextField2 = new JTextField();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jButton3 = new JButton();
        jTextField3 = new JTextField();
        jLabel4 = new JLabel();
        jButton4 = new JButton();
        jTextField4 = new JTextField();
        jLabel5 = new JLabel();
        jButton5 = new JButton();
        jTextField5 = new JTextField();
        jPanel3 = new JPanel();
        jButton8 = new JButton();
        jButton7 = new JButton();

        // Closing the window disposes it the same way Cancel does, so the strings keep their
        // previous values.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Directories and files selection");
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Directories", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel2.setText("Output");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        jButton2.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton2.setText("...");
        // The first "..." button selects a directory rather than a file.
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, -1, 30));

        jTextField2.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The default output directory is the user's home directory as reported by the JVM.
        jTextField2.setText(System.getProperty("user.home"));
        jPanel1.add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 290, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 60));

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Files ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 12)));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel3.setText("Packet output");
        jPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        jButton3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton3.setText("...");
        // Each file button follows the same pattern. It switches the shared chooser to files only,
        // shows it, and on approval writes back only the file name.
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 30, 30));

        jTextField3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField3.setText("output");
        jPanel2.add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 160, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel4.setText("Queue/Server occupancy");
        jPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 52, -1, -1));

        jButton4.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton4.setText("...");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 50, 30, 30));

        jTextField4.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField4.setText("occupancy");
        jPanel2.add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, 160, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel5.setText("Report");
        jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 82, -1, -1));

        jButton5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton5.setText("...");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jPanel2.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 80, 30, 30));

        jTextField5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField5.setText("report");
        jPanel2.add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 160, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 420, 120));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton8.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton8.setText("Accept");
        // Accept is the only path that moves the text into the string fields.
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jPanel3.add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 80, -1));

        jButton7.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton7.setText("Cancel");
        // Cancel closes without copying, so edits made in this session are lost.
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jPanel3.add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 80, -1));

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 190, 280, 50));

        pack();
    }

    /**
     * Reads all four fields at once, so the strings always reflect one consistent Accept.
     * Disposing afterwards releases the caller blocked in setVisible(true).
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
		output_dir=jTextField2.getText(); 	
		packet_output=jTextField3.getText();
		occupancy=jTextField4.getText();
		report=jTextField5.getText(); 		
		dispose();
    }

    /**
     * Only the file name is kept, not its directory. For example, choosing /tmp/runs/r1.txt stores
     * "r1.txt", and the chosen folder is not recorded.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
		// The selection mode must be reset on every click because the same chooser is shared with
		// the directory button, which sets DIRECTORIES_ONLY.
		jFileChooser1.setFileSelectionMode (JFileChooser.FILES_ONLY );
		// A cancelled or failed chooser leaves the field unchanged.
		int returnVal = jFileChooser1.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
			jTextField5.setText(jFileChooser1.getSelectedFile().getName());		
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
		jFileChooser1.setFileSelectionMode (JFileChooser.FILES_ONLY );
		int returnVal = jFileChooser1.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
			 jTextField4.setText(jFileChooser1.getSelectedFile().getName());
    }

    /**
     * Unlike the file buttons, this keeps the full path returned by getPath(), because the
     * directory itself is the value wanted.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
		jFileChooser1.setFileSelectionMode (JFileChooser.DIRECTORIES_ONLY );
		int returnVal = jFileChooser1.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
			jTextField2.setText(jFileChooser1.getSelectedFile().getPath());
    }

    /**
     * Nothing is copied, so output_dir and the other strings keep whatever they held before the
     * dialog opened.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
		dispose();
    }

    /**
     * Same pattern as the other file buttons, applied to the packet output field.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
		jFileChooser1.setFileSelectionMode (JFileChooser.FILES_ONLY );
		int returnVal = jFileChooser1.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) 
			jTextField3.setText(jFileChooser1.getSelectedFile().getName());    
    }
    
    /**
     * Shows the dialog on its own for preview, creating it on the Swing event thread.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Dir_File_Selec().setVisible(true);
            }
        });
    }
    
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton7;
    private JButton jButton8;
    /**
     * One chooser is reused by all four "..." buttons, so it opens in whatever folder was browsed
     * last.
     */
    private JFileChooser jFileChooser1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    
}
