// Stand-in for ML Kit's telemetry log runnable: writes the event to the log instead of sending it.
package E3;

import android.util.Log;

import t0.S_2;
import z3.O4_2;

public final class p0_2 implements Runnable {
    private final O4_2 logger;
    private final S_2 event;
    private final String version;

    public p0_2(O4_2 logger, S_2 event, String version) {
        this.logger = logger;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        Log.d("MlKit", logger.g + " " + version + ": " + event.builder.d);
    }
}
