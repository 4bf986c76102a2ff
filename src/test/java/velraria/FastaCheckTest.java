/*
 * Checks what the console FASTA checker prints for a small FASTA file. The test writes the file
 * through the shared FindDuplicateTest helper and sends System.out into a buffer while `test.main`
 * runs. It then checks the printed text for a line about the repeated sequence and a verdict for
 * each identifier.
 */
package velraria;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class FastaCheckTest {
    @Test
    public void mainReportsWhichIdsRepeatLater() throws Exception {
        // velraria.test reads this fixed path; Surefire runs in target/
        File in = FindDuplicateTest.write(new File("G:\\Alex\\test.fas"), ">x1", "AAA", "CC", ">x2", "GG", ">x3", "AAACC");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // System.out is put back in the finally block even if main throws, so later tests print to
        // the real console again.
        System.setOut(new PrintStream(out, true));
        try {
            test.main(new String[0]);
        } finally {
            System.setOut(old);
            in.delete();
        }
        String printed = out.toString();
        // x1's lines AAA and CC join to AAACC, which is the same as x3's sequence.
        assertTrue(printed, printed.contains("CONTD: AAACC"));
        assertTrue(printed, printed.contains("x1 is a duplicate."));
        assertTrue(printed, printed.contains("x2 is a not a duplicate."));
        assertTrue(printed, printed.contains("x3 is a not a duplicate."));
    }
}
