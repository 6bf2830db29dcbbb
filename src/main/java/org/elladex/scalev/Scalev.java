/*
 * Collects a simulation's parameters in text fields, a scheduler combo box and a traffic text
 * area, and shows the report when Run is pressed. The Run handler parses every field, builds one
 * PacketGenerator per traffic line and a Simulation, and runs it. The run writes its files into
 * the directory and under the names currently held by the shared Dir_File_Selec, which the File
 * menu edits. Any exception raised along the way is shown by Util.mensaje_error, and the report
 * area then keeps its earlier text. main builds the window on the Swing event thread.
 */
package org.elladex.scalev;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main window: takes the simulation's parameters, runs it and shows its report; closing it ends the
 * program.
 */
public class Scalev extends JFrame {

    // Holds the output directory and file names between runs; Cancel keeps the earlier ones.
    Dir_File_Selec dir_file_selec;

    public Scalev() {
        setLocation(new Point(200,50));
        initComponents();
        // Built once and kept, so both the menu handler and every Run read the same dialog's
        // accepted values.
        dir_file_selec=new Dir_File_Selec();
    }

    /**
     * Splits s at every sep with Util.get_substring, so n separators give n+1 values.
     */
    static String[] split(String s, String sep) {
        // Counts the pieces first: n starts at 1 and grows by one for each separator indexOf
        // finds, so "2,1" gives n=2 and an array of two.
        int n=1;
        // Each search resumes just past the previous match, so adjacent separators such as ",,"
        // each count once and leave an empty piece between them.
        for (int i=s.indexOf(sep); i!=-1; i=s.indexOf(sep, i+1)) n++;
        String tmp[]=new String[n];
        // Trimming lets "2, 1" parse as 2 and 1, and removes the carriage return a line split at
        // "\n" would keep on text with CRLF line ends.
        for (int i=0; i<n; i++) tmp[i]=Util.get_substring(s, i, sep).trim();
        return tmp;
    }

    /**
     * Places every component at fixed coordinates in the AbsoluteLayout, fills in the default
     * parameters and wires the buttons and menu items to their handlers.
     */
    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        jLabel4 = new JLabel();
        jComboBox1 = new JComboBox();
        jLabel5 = new JLabel();
        jTextField4 = new JTextField();
        jLabel6 = new JLabel();
        jTextField5 = new JTextField();
        jLabel7 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jButton1 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem3 = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Scalev");
        setResizable(false);
        // AbsoluteLayout leaves no margin past the last component, so the size is set here.
        getContentPane().setPreferredSize(new java.awt.Dimension(790, 520));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel1.setText("Servers");
        // A width or height of -1 keeps that side of the component at its preferred size.
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 22, -1, -1));

        jTextField1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField1.setText("1");
        // The first three fields are the server count, server capacity and packet count, with
        // defaults 1, 100 and 1000.
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 120, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel2.setText("Capacity");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 52, -1, -1));

        jTextField2.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField2.setText("100");
        getContentPane().add(jTextField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 120, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel3.setText("Packets");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 82, -1, -1));

        jTextField3.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField3.setText("1000");
        getContentPane().add(jTextField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 80, 120, -1));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel4.setText("Scheduler");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 112, -1, -1));

        // The items stand in the order of the scheduler codes, so the selected index is the code.
        jComboBox1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "FCFS", "NPP", "WRR", "DRR" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 120, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel5.setText("Scheduler parameters");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 142, -1, -1));

        jTextField4.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Simulation passes these values only to the WRR and DRR schedulers; FCFS and NPP are
        // built without them.
        jTextField4.setText("2,1");
        getContentPane().add(jTextField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 140, 120, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel6.setText("Queue sizes");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 172, -1, -1));

        // One queue size per category, so their number is the number of categories.
        jTextField5.setFont(new java.awt.Font("Tahoma", 0, 12));
        jTextField5.setText("10,10");
        getContentPane().add(jTextField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, 120, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel7.setText("Traffics: category, arrivals distribution, mean, length distribution, mean");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 22, -1, -1));

        // One traffic a line; distribution 0 is exponential and 1 deterministic.
        jTextArea1.setFont(new java.awt.Font("Monospaced", 0, 12));
        // The Run handler reads each line's fields as category, arrivals distribution, arrivals
        // mean, length distribution and length mean; so "1,0,1,0,30" is a category 1 traffic with
        // exponential arrivals of mean 1 and exponential lengths of mean 30.
        jTextArea1.setText("0,0,1,0,40\n1,0,1,0,30");
        jScrollPane1.setViewportView(jTextArea1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 50, 450, 140));

        jButton1.setFont(new java.awt.Font("Tahoma", 0, 12));
        jButton1.setText("Run");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 200, 80, -1));

        // The report is laid out in columns, so it needs a fixed-width font.
        jTextArea2.setEditable(false);
        jTextArea2.setFont(new java.awt.Font("Monospaced", 0, 12));
        jScrollPane2.setViewportView(jTextArea2);

        // The report area is added after the traffic area, so ScalevTest finds it as the last
        // JTextArea in the content pane.
        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 240, 750, 260));

        jMenu1.setText("File");

        jMenuItem1.setText("Directories and files...");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);

        jMenuItem2.setText("Exit");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        jMenu2.setText("Help");

        jMenuItem3.setText("About");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem3);

        jMenuBar1.add(jMenu2);

        setJMenuBar(jMenuBar1);

        // Sizes the frame from the content pane's preferred 790 x 520 plus the menu bar and window
        // borders.
        pack();
    }

    /**
     * Every value is parsed and every part built before the run, so a bad one shows its error and
     * nothing runs.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        try {
            // Integer.parseInt throws on any piece that is not a whole number, and the catch below
            // turns that into the error message.
            String sizes[]=split(jTextField5.getText(), ",");
            int queue_sizes[]=new int[sizes.length];
            for (int i=0; i<sizes.length; i++) queue_sizes[i]=Integer.parseInt(sizes[i]);
            // The whole text is trimmed first, so a trailing newline adds no empty line that would
            // fail to parse.
            String lines[]=split(jTextArea1.getText().trim(), "\n");
            PacketGenerator pg[]=new PacketGenerator[lines.length];
            for (int i=0; i<lines.length; i++) {
                // A line with fewer than five comma-separated fields throws
                // ArrayIndexOutOfBoundsException when t[3] or t[4] is read.
                String t[]=split(lines[i], ",");
                // The traffic id is the line's index, so the first line is traffic 0; each mean is
                // passed unparsed as a one-element string array.
                pg[i]=new PacketGenerator(Integer.parseInt(t[1]), Integer.parseInt(t[3]), (short)i,
                        Short.parseShort(t[0]), new String[] {t[2]}, new String[] {t[4]});
            }
            // These three fields don't pass through split, so they are trimmed here; the combo box
            // index is passed as the scheduler code.
            Simulation simulation=new Simulation(Integer.parseInt(jTextField1.getText().trim()),
                    Integer.parseInt(jTextField2.getText().trim()), Long.parseLong(jTextField3.getText().trim()),
                    queue_sizes, jComboBox1.getSelectedIndex(), split(jTextField4.getText(), ","), pg);
            // The report shown is the same text that run writes to the report file.
            jTextArea2.setText(simulation.run(dir_file_selec.output_dir, dir_file_selec.packet_output,
                    dir_file_selec.occupancy, dir_file_selec.report));
            // Moving the caret to the start scrolls the report area back to its first line after a
            // long report.
            jTextArea2.setCaretPosition(0);
        }
        catch (Exception e) {
            // Catches parse, construction and file errors alike; e.toString gives the exception
            // class and its message.
            Util.mensaje_error(e.toString());
        }
    }

    /**
     * The dialog opens with the current values; it is modal, so they are read once it closes.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        // Resets the dialog's fields to the accepted values, so text typed before a Cancel isn't
        // shown again.
        dir_file_selec.set_fields(dir_file_selec.output_dir, dir_file_selec.packet_output,
                dir_file_selec.occupancy, dir_file_selec.report);
        dir_file_selec.setVisible(true);
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        // Each About click builds a new dialog; its OK button disposes it.
        new About().setVisible(true);
    }

    public static void main(String args[]) {
        // The window is created on the event dispatch thread, where Swing components must be
        // built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Scalev().setVisible(true);
            }
        });
    }

    /**
     * jTextField1 to jTextField5 hold servers, capacity, packets, scheduler parameters and queue
     * sizes; jTextArea1 holds the traffics and jTextArea2 the report.
     */
    private JButton jButton1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;

}
