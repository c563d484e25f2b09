/**
 * The host that TimedLauncher prepares: keeps the program's start time and
 * turns the engine's activity on while the status is the launch (5).
 */
public class AppState {

    public static long startTime = System.currentTimeMillis();
    public static TimedLauncher activeLauncher;

    public static void setStatus(int status) {
        Engine.activity = (status == 5);
    }

    public void prepare(int mode) {
        new QueueWorker().start();
    }

}
