// Stand-in for CameraX's CameraX.initAndRetryRecursively runnable (not served): marks the camera
// initialised (the one back camera always is) and completes the init request.
package app.callback;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraInitTask implements Runnable {
    private final CameraInitializer cameraX;
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final long startMs;

    public CameraInitTask(CameraInitializer cameraX, Context context, Executor executor, int attempt, CallbackToFutureAdapter.Completer<Object> completer, long startMs) {
        this.cameraX = cameraX;
        this.completer = completer;
        this.startMs = startMs;
    }

    @Override
    public void run() {
        cameraX.initialized = true;
        CameraLog.debug("CameraX", "init done, requested at " + startMs);
        completer.set(null);
    }
}
