package org.elladex.scalev;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window with its default parameters (two traffics in two categories); run under Xvfb.
 */
public class ScalevTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    // The window, with the output directory accepted in its Dir_File_Selec as a user would
    Scalev window() {
        Scalev w = new Scalev();
        // set_fields alone does not change the values used by Run; Accept copies the fields into
        // them.
        w.dir_file_selec.set_fields(dir.getRoot().getPath(), "output", "occupancy", "report");
        DialogsTest.button(w.dir_file_selec.getContentPane(), "Accept").doClick();
        return w;
    }

    // The report area is the last text area
    String report(Scalev w) {
        // The traffic area is added before the report area.
        List<JTextArea> areas = DialogsTest.components(w.getContentPane(), JTextArea.class);
        return areas.get(areas.size() - 1).getText();
    }

    @Test(timeout = 20000)
    public void run_shows_the_report_and_writes_the_three_files_in_the_chosen_directory() throws Exception {
        Scalev w = window();
        DialogsTest.button(w.getContentPane(), "Run").doClick();
        assertTrue(report(w).startsWith("Simulated time: "));
        assertEquals(report(w), new String(Files.readAllBytes(new File(dir.getRoot(), "report").toPath())));
        assertTrue(new File(dir.getRoot(), "output").length() > 0);
        assertTrue(new File(dir.getRoot(), "occupancy").length() > 0);
        w.dispose();
    }

    @Test(timeout = 20000)
    public void an_empty_field_shows_an_error_and_runs_nothing() throws Exception {
        final Scalev w = window();
        // The first text field is Servers. Queue sizes and traffics still parse, and then the
        // empty Servers value throws before Simulation is built.
        DialogsTest.components(w.getContentPane(), JTextField.class).get(0).setText("");
        // The error dialog is modal, so Run is clicked on the event thread and the dialog closed
        // from here.
        SwingUtilities.invokeLater(() -> DialogsTest.button(w.getContentPane(), "Run").doClick());
        JDialog error = null;
        // The test polls every 50 ms for the showing error dialog, whose title starts with a
        // space; the timeout bounds the wait.
        while (error == null) {
            Thread.sleep(50);
            for (Window k : Window.getWindows())
                if (k.isShowing() && k instanceof JDialog && " Error".equals(((JDialog) k).getTitle()))
                    error = (JDialog) k;
        }
        SwingUtilities.invokeAndWait(error::dispose);
        // This empty task runs only after the Run click has returned, so the checks below see its
        // final state.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("", report(w));
        // Nothing was written, since files are only opened by run.
        assertEquals(0, dir.getRoot().list().length);
        w.dispose();
    }
}
