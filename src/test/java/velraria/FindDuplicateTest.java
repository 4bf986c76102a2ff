/*
 * Tests FindDuplicate on CSV and FASTA input, using temporary files. Each test writes an input
 * file and checks that findDuplicate returns null. It then reads back the two outputs written
 * beside the input, named from its base name. One is `<base>Duplicates.csv` with the repeated
 * sequences, the other `<base>Unique.fas` with one record for each distinct sequence.
 */
package velraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FindDuplicateTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes each argument as its own line, and returns the same file so a call can be nested. The
     * other test classes call it too.
     */
    static File write(File f, String... lines) throws Exception {
        Files.write(f.toPath(), Arrays.asList(lines));
        return f;
    }

    static List<String> read(File f) throws Exception {
        return Files.readAllLines(f.toPath());
    }

    @Test
    public void csvReportsEachSetAndWritesEachSequenceOnce() throws Exception {
        // ACGT occurs at g1, g3 and g6, TTTT at g2 and g5, and GGCC only at g4. The header row is
        // not counted as a sequence.
        File in = write(dir.newFile("seqs.csv"), "Identifier,Sequence",
                "g1,ACGT", "g2,TTTT", "g3,ACGT", "g4,GGCC", "g5,TTTT", "g6,ACGT");
        assertNull(new FindDuplicate().findDuplicate(in.getPath()));
        // Sets are numbered in the order their sequence first appears. The set number appears only
        // on a set's first row, and Count counts up within the set.
        assertEquals(Arrays.asList("Duplicate Set,Count,Sequence,Identifier,Remarks",
                "1,1,ACGT,g1,", ",2,ACGT,g3,", ",3,ACGT,g6,", "2,1,TTTT,g2,", ",2,TTTT,g5,"),
                read(new File(dir.getRoot(), "seqsDuplicates.csv")));
        // Each distinct sequence is kept once, under its first identifier. The expected order puts
        // g4's GGCC before g2's TTTT.
        assertEquals(Arrays.asList(">g1", "ACGT", ">g4", "GGCC", ">g2", "TTTT"),
                read(new File(dir.getRoot(), "seqsUnique.fas")));
    }

    @Test
    public void upperCaseExtensionIsReadAsTheChooserOffersIt() throws Exception {
        // This file has no header row, and its extension is upper case.
        File in = write(dir.newFile("seqs.CSV"), "g1,ACGT", "g2,ACGT");
        assertNull(new FindDuplicate().findDuplicate(in.getPath()));
        // Output names come from the base name "seqs", with lower-case suffixes whatever the input
        // extension.
        assertEquals(Arrays.asList(">g1", "ACGT"), read(new File(dir.getRoot(), "seqsUnique.fas")));
    }

    @Test
    public void fastaComparesJoinedSequenceLines() throws Exception {
        // a1 joins to ACGT+AC and a3 to AC+GTAC, both ACGTAC. So they match even though their
        // lines split differently.
        File in = write(dir.newFile("seqs.fas"), ">a1", "ACGT", "AC", ">a2", "GGGG", ">a3", "AC", "GTAC");
        assertNull(new FindDuplicate().findDuplicate(in.getPath()));
        assertEquals(Arrays.asList("Duplicate Set,Count,Sequence,Identifier,Remarks",
                "1,1,ACGTAC,a1,", ",2,ACGTAC,a3,"),
                read(new File(dir.getRoot(), "seqsDuplicates.csv")));
        assertEquals(Arrays.asList(">a1", "ACGTAC", ">a2", "GGGG"),
                read(new File(dir.getRoot(), "seqsUnique.fas")));
    }

    @Test
    public void missingFileReturnsMessageAndWritesNothing() {
        File in = new File(dir.getRoot(), "none.csv");
        // A non-null return is the error message for the file that could not be read.
        assertNotNull(new FindDuplicate().findDuplicate(in.getPath()));
        assertFalse(new File(dir.getRoot(), "noneDuplicates.csv").exists());
        assertFalse(new File(dir.getRoot(), "noneUnique.fas").exists());
    }
}
