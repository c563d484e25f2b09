/*
 * Stores integers in a shared static queue and drains them on a background thread about every 60
 * ms, handing each value, oldest first, to Engine.processQueued then Engine.afterQueued, but only
 * while Engine.activity is false; otherwise Engine.runActivity runs instead.
 */
import java.util.Vector;

public class QueueWorker extends Thread {
    static Vector queue;

    static boolean ready = false;
    static boolean idle = false;
    static int cycles = 0;

    /**
     * Add an element to the queue.
     */
    public static void enqueue(int element) {
        // Created on first enqueue; run treats a null queue as empty.
        if (queue == null)
            queue = new Vector(1, 1);

        queue.addElement(new Integer(element));
    }

    public static void relay(int val) {
        // Negative values are dropped.
        if (val >= 0)
            Engine.accept(val);
    }

    public void run() {
        // Restarts the loop after any exception.
        while (true) {
            try {
                while (true) {
                    cycles++;
                    idle = false;
                    ready = true;
                    //Pop & relay queued elements
                    int size = 0;
                    if (queue != null)
                        size = queue.size();
                    // Size is read once, so elements added during draining wait for the next
                    // cycle.
                    if ((size > 0) && (!Engine.activity)) {
                        for (int n = 0; n < size; n++) {
                            int val = (Integer) queue.elementAt(0);
                            Engine.processQueued(val);
                            Engine.afterQueued(val);
                            // Removed only after both Engine calls.
                            queue.removeElementAt(0);
                        }
                    }
                    if (Engine.activity)
                        Engine.runActivity();
                    idle = true;
                    //Sleep for 60 ms
                    Thread.sleep(60);
                }
            } catch (Exception ex) {
                try {
                    Thread.sleep(60);
                } catch (InterruptedException ie) {
                }
            }
        }
    }
}
