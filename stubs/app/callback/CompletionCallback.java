// Stand-in for CameraX's ProcessCameraProvider init FutureCallback (not served, merged kind 24):
// passes the CameraX init result on to the provider's completer.
package app.callback;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.FutureListener;

public final class CompletionCallback implements FutureListener {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public CompletionCallback(int kind, CallbackToFutureAdapter.Completer<Object> completer, CameraInitializer cameraX) {
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(null);
    }

    @Override
    public void closeAll(Throwable throwable) {
        completer.setException(throwable);
    }
}
