/*
 * Drives the About and Dir_File_Selec dialogs by clicking their buttons and checks the results.
 * The components and button helpers search a container's whole tree, and ScalevTest reuses them to
 * reach the main window's widgets.
 */
package org.elladex.scalev;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The two dialogs of the first commit, driven through their own buttons; run under Xvfb.
 */
public class DialogsTest {

    // Every component of the given type below c, in the order they were added
    static <T> List<T> components(Container c, Class<T> type) {
        // Searches depth-first, adding a match before its descendants, so a JTextArea nested in a
        // JScrollPane's viewport is found too.
        List<T> found = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) found.add(type.cast(k));
            if (k instanceof Container) found.addAll(components((Container) k, type));
        }
        return found;
    }

    static AbstractButton button(Container c, String text) {
        // Returns the first button with exactly this text, or null, so a renamed button makes the
        // following doClick throw NullPointerException.
        for (AbstractButton b : components(c, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        return null;
    }

    @Test
    public void about_opens_with_its_images_and_ok_disposes_it() {
        About about = new About();
        int icons = 0;
        // Only the content pane's direct children are counted, and an image that fails to load has
        // a width of -1, so it is not counted.
        for (Component k : about.getContentPane().getComponents())
            if (k instanceof JLabel && ((JLabel) k).getIcon() != null
                    && ((JLabel) k).getIcon().getIconWidth() > 0) icons++;
        assertEquals(4, icons);
        assertTrue(about.isDisplayable());
        button(about.getContentPane(), "OK").doClick();
        // dispose makes the window no longer displayable, which is how the OK click is checked.
        assertFalse(about.isDisplayable());
    }

    @Test
    public void dir_file_selec_accept_copies_the_fields_and_cancel_keeps_the_earlier_values() {
        Dir_File_Selec d = new Dir_File_Selec();
        d.set_fields("/tmp/out", "packets", "occ", "rep");
        // Accept copies the four fields into the dialog's public values.
        button(d.getContentPane(), "Accept").doClick();
        assertArrayEquals(new String[]{"/tmp/out", "packets", "occ", "rep"},
                new String[]{d.output_dir, d.packet_output, d.occupancy, d.report});

        d.set_fields("/tmp/other", "a", "b", "c");
        // Cancel leaves the values that the earlier Accept stored.
        button(d.getContentPane(), "Cancel").doClick();
        assertArrayEquals(new String[]{"/tmp/out", "packets", "occ", "rep"},
                new String[]{d.output_dir, d.packet_output, d.occupancy, d.report});
    }
}
