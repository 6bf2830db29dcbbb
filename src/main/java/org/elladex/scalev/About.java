/*
 * Shows a fixed-size modal "About" dialog with version text, four logo images loaded from
 * classpath resources, and an OK button that closes it. The constructor makes the dialog modal,
 * positions it, and builds every component. Each component is placed at absolute pixel
 * coordinates. Because the dialog is modal, a caller's setVisible(true) blocks until OK disposes
 * it.
 */
package org.elladex.scalev;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class About extends JDialog {
    
    /**
     * Modality is set before the components are built, so showing the dialog always blocks its
     * caller until it is disposed.
     */
    public About() {
        setModal(true);
        setLocation(new Point(300,125));
        initComponents();       
    }
    
    
    /**
     * Builds the labels and button and places each one at fixed x, y offsets in an absolute
     * layout, then sizes the window with pack().
     */
    private void initComponents() {
        jLabel6 = new JLabel();
        jLabel11 = new JLabel();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();

        setTitle("About Scalev");
        setMinimumSize(new java.awt.Dimension(334, 194));
        // pack() sizes the window from this preferred size, so the dialog opens at 334 by 260 even
        // though the minimum is 194 pixels high.
        setPreferredSize(new java.awt.Dimension(334, 260));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel6.setText("v4.1");
        // A width or height of -1 in the constraints lets the component take its own preferred
        // size; only a few components set explicit sizes.
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 50, -1, -1));

        jLabel6.getAccessibleContext().setAccessibleName("v4.1");
        // Images are looked up on the classpath relative to the resources package, so they must be
        // packaged under that path.
        jLabel11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/elladex/resources/images/logo_entel.jpg")));
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, -1));

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel1.setText("simulator.example");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, -1, -1));

        jLabel9.setBackground(new java.awt.Color(102, 102, 255));
        jLabel9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/elladex/resources/images/logo_upc.gif")));
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabel2.setText("Developped by");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 90, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel3.setText("research-group.example");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 200, 110, -1));

        jButton1.setText("OK");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 220, 90, -1));

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/elladex/resources/images/Logo_SISCOM.png")));
        // This logo is given an explicit 290 by 80 box instead of its natural size.
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 290, 80));

        jLabel13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/org/elladex/resources/images/logo.gif")));
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // Must run after every add() so the preferred size of the content is known.
        pack();
    }

    /**
     * Disposing releases the window and lets the blocked setVisible(true) call in the caller
     * return.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * Opens the dialog on its own for preview, creating it on the Swing event thread as Swing
     * requires.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new About().setVisible(true);
            }
        });
    }
    
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JLabel jLabel9;
    
}
