/**
 * Background thread that prepares the host, keeps the splash visible for its
 * minimum time when needed and then hands control to the given callback.
 */
public final class TimedLauncher extends Thread {
    
    public AppState host;
    public int callbackId = -1;
    public int mode = -1;
    public static int progress = 0;
    
    public TimedLauncher(AppState host, int mode, int callbackId) {
        AppState.setStatus(5);
        AppState.activeLauncher = this;
        this.host = host;
        this.mode = mode;
        this.callbackId = callbackId;
        progress = 0;
        // Started last so that run sees host, mode and callbackId already set.
        start();
    }
    
    public final void run() {
        synchronized(this) {
            host.prepare(mode);
            progress = 100;
            try {sleep(500L);} catch(Exception e) {}
            // Mode 0 waits until at least 3 seconds have passed since startTime
            if ((System.currentTimeMillis() <= AppState.startTime + 3000L) && (mode == 0)) {
                try {
                    // Example: startTime 1000 and now 2200 give an 1800 ms sleep. If the deadline
                    // passes after the check, the negative argument makes sleep throw and the
                    // catch skips the wait.
                    sleep(AppState.startTime + 3000L - System.currentTimeMillis());
                } catch(Exception e) {}
            }
            AppState.activeLauncher = null;
            if (callbackId != -1) HG.dispatch(callbackId);
        }
    }
    
}
