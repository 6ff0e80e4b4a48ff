// Stand-in for CameraX's CameraXExecutors (not served): the main-thread executor.
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutors {
    private static final Executor MAIN = new Handler(Looper.getMainLooper())::post;

    public static Executor mainThread() {
        return MAIN;
    }
}
