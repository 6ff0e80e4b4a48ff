// Stand-in for CameraX's ExposureControl.setExposureCompensationIndex runnable (not served, merged
// kind 5): stores the index in the exposure state and completes the request with it.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.exposure.ExposureOwner;

public final class ExposureTask implements Runnable {
    private final ExposureOwner owner;
    private final CallbackToFutureAdapter.Completer<Object> completer;
    private final int index;

    public ExposureTask(ExposureOwner owner, CallbackToFutureAdapter.Completer<Object> completer, int index, int kind) {
        this.owner = owner;
        this.completer = completer;
        this.index = index;
    }

    @Override
    public void run() {
        owner.state.index = index;
        completer.set(index);
    }
}
