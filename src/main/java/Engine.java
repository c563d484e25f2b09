/*
 * Receives the values the pumps hand on and prints each one. While an activity runs (the launch),
 * queued values wait and the pumps call runActivity, which shows the splash's progress.
 */
public class Engine {
    static volatile boolean activity = false;
    static volatile int handled = 0;
    static int shown = -1;

    public static void accept(int val) {
        System.out.println("value " + val);
    }

    public static void processQueued(int val) {
        accept(val);
    }

    public static void afterQueued(int val) {
        handled++;
    }

    public static void runActivity() {
        int progress = TimedLauncher.progress;
        if (progress != shown) {
            shown = progress;
            System.out.println("loading " + progress + "%");
        }
    }
}
