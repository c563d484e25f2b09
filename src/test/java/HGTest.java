/*
 * The start: runs the program as its own process with typed input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.util.Scanner;
import org.junit.Test;

public class HGTest {

    @Test
    public void launchesThenHandsOnTypedValuesInOrder() throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        long start = System.currentTimeMillis();
        // Merging error output into standard output puts any stack trace from the child into the
        // captured text, so a failed assertion shows it.
        Process p = new ProcessBuilder(java, "-cp", "target/classes", "HG").redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            // Closing the stream at the end of the try block ends HG's standard input, so its read
            // loop gets null and stops. "x" must be reported, and three values are queued.
            in.write("3\nx\n-1\n1\n".getBytes());
        }
        // The "\\A" delimiter makes the whole output, up to the end of the stream, one token.
        String text = new Scanner(p.getInputStream()).useDelimiter("\\A").next();
        assertEquals(0, p.waitFor());
        // The launch must hold the run open for at least 3000 ms.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertTrue(text, text.contains("not a number: x\n"));
        int ready = text.indexOf("ready\n"), three = text.indexOf("value 3\n");
        int minusOne = text.indexOf("value -1\n");
        // The typed values must follow "ready" in the order they were typed, including the
        // negative one.
        assertTrue(text, 0 <= ready && ready < three && three < minusOne && minusOne < text.indexOf("value 1\n"));
    }
}
