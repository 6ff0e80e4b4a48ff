// Stand-in for CameraX's ZoomControl.setZoomRatio runnable (not served, merged kind 9): applies
// the zoom state and completes the request.
package tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callback.ZoomState;

import zoom.ZoomHandler;

public final class IndexedRunnable implements Runnable {
    private final ZoomHandler zoom;
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final ZoomState value;

    public IndexedRunnable(ZoomHandler zoom, CallbackToFutureAdapter.Completer<Object> completer, ZoomState value, int kind) {
        this.zoom = zoom;
        this.completer = completer;
        this.value = value;
    }

    @Override
    public void run() {
        zoom.zoomState.setValue(value);
        completer.set(null);
    }
}
