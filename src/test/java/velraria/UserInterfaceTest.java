/*
 * Drives the Swing UserInterface the way a user would, and checks what it writes and shows.
 * Components are built and changed on the event dispatch thread. The click is queued there while
 * the test thread polls for the dialog that answers it. Each test's frame is disposed afterwards,
 * and the file filter the chooser uses is checked on its own.
 */
package velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserInterfaceTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private UserInterface ui;

    /**
     * Runs after every test. The frame is disposed on the event thread so no window is left open
     * for the next test.
     */
    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> ui.dispose());
    }

    /**
     * Depth-first search returning the first component of the given type. When text is non-null,
     * the match also needs that button text. Used with JButton only then, since the child is cast
     * to JButton to read the text.
     */
    static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Presses "Generate results" with the given path and returns the dialog's title and message. */
    private String[] generate(String path) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ui = new UserInterface();
            // The first JTextField found is the one the path is typed into.
            find(ui.getContentPane(), JTextField.class, null).setText(path);
        });
        JButton generate = find(ui.getContentPane(), JButton.class, "Generate results");
        // If the click opens a modal dialog, invokeAndWait would block until it closed. Queuing
        // the click lets this thread keep polling.
        SwingUtilities.invokeLater(generate::doClick);
        // Polls 100 times with a 100 ms sleep, so it waits about 10 seconds before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    JDialog d = (JDialog) w;
                    // The title and message are read before the dialog is disposed, and the
                    // message is taken from the JOptionPane inside it.
                    String[] shown = {d.getTitle(), String.valueOf(find(d.getContentPane(), JOptionPane.class, null).getMessage())};
                    SwingUtilities.invokeAndWait(d::dispose);
                    return shown;
                }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void generateResultsWritesOutputsAndSaysDone() throws Exception {
        // Two rows with the same sequence, so both output files have content.
        File in = FindDuplicateTest.write(dir.newFile("seqs.csv"), "g1,ACGT", "g2,ACGT");
        String[] shown = generate(in.getAbsolutePath());
        assertEquals("Done!", shown[1]);
        assertTrue(new File(dir.getRoot(), "seqsDuplicates.csv").exists());
        assertTrue(new File(dir.getRoot(), "seqsUnique.fas").exists());
    }

    @Test
    public void emptyFieldShowsErrorDialog() throws Exception {
        // An empty path gives a dialog whose title is "Error".
        assertEquals("Error", generate("")[0]);
    }

    @Test
    public void openFilterTakesSequenceFilesAndDirectories() throws Exception {
        SwingUtilities.invokeAndWait(() -> ui = new UserInterface());
        // The filter is an inner class, so it needs an enclosing UserInterface.
        FileFilter filter = ui.new CSVFastaFileFilter();
        // Extensions match whatever their case, for csv, fas and txt. Directories pass so the
        // chooser can move through them, while ".fasta" is rejected.
        assertTrue(filter.accept(new File("a.CSV")));
        assertTrue(filter.accept(new File("a.fas")));
        assertTrue(filter.accept(new File("a.Txt")));
        assertTrue(filter.accept(dir.getRoot()));
        assertFalse(filter.accept(new File("a.fasta")));
    }
}
