/*
 * The pumps' hand-on to Engine, in this JVM. No QueueWorker is started here: its queue and
 * Engine's fields are shared by every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PumpTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream saved;

    @Before
    public void capture() {
        saved = System.out;
        // Autoflush sends each println straight into the buffer, so the assertions see it without
        // an explicit flush.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        // This runs after each test, so later tests print to the real console again.
        System.setOut(saved);
    }

    @Test
    public void directHandOnDropsNegativeValues() {
        // relay and dispatch hand values on at once. Only 4 and 5 may be printed.
        QueueWorker.relay(4);
        QueueWorker.relay(-2);
        QueuePump.dispatch(5);
        QueuePump.dispatch(-3);
        String text = out.toString();
        assertTrue(text, text.contains("value 4\n") && text.contains("value 5\n"));
        // "value -" matches any printed negative value.
        assertFalse(text, text.contains("value -"));
    }

    /**
     * The timeout stops the waiting loops below from hanging forever if the pump never drains.
     */
    @Test(timeout = 20000)
    public void queuedValuesWaitForTheActivityThenFlowOldestFirst() throws Exception {
        // Status 5 sets Engine.activity, so queued values should wait.
        AppState.setStatus(5);
        QueuePump pump = new QueuePump();
        pump.setDaemon(true);
        pump.start();
        // handled is shared with other tests, so progress is counted from its current value.
        int before = Engine.handled;
        QueuePump.enqueue(7);
        QueuePump.enqueue(8);
        QueuePump.enqueue(9);
        int cycles = QueuePump.cycles;
        // Waiting for two more cycles means at least one whole cycle ran after the values were
        // queued while the activity was on.
        while (QueuePump.cycles < cycles + 2)
            Thread.sleep(10);
        assertEquals(3, QueuePump.queue.size());
        assertFalse(out.toString().contains("value"));
        // Status 0 clears Engine.activity, so the pump can drain the queue.
        AppState.setStatus(0);
        while (Engine.handled < before + 3)
            Thread.sleep(10);
        String text = out.toString();
        int seven = text.indexOf("value 7\n"), eight = text.indexOf("value 8\n");
        assertTrue(text, 0 <= seven && seven < eight && eight < text.indexOf("value 9\n"));
    }
}
