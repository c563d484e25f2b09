/**
 * The program's start: launches, queues each whole number read from standard
 * input, and exits once the launch is over and every queued value is handled.
 * dispatch is the callback the launcher hands control to.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

public class HG {

    public static void main(String[] args) throws Exception {
        TimedLauncher launcher = new TimedLauncher(new AppState(), 0, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int queued = 0;
        String line;
        while ((line = in.readLine()) != null) {
            try {
                QueueWorker.enqueue(Integer.parseInt(line.trim()));
                queued++;
            } catch (NumberFormatException e) {
                System.out.println("not a number: " + line);
            }
        }
        launcher.join();
        while (Engine.handled < queued)
            Thread.sleep(10);
        System.exit(0);
    }

    public static void dispatch(int callbackId) {
        System.out.println("ready");
        AppState.setStatus(0);
    }

}
