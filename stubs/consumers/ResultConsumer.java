// Stand-in for CameraX's Consumer<SurfaceRequest.Result> lambda (not served, merged kind 3):
// completes the surface request's completer with the used surface.
package consumers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ResultConsumer {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public ResultConsumer(int kind, CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public void accept(Object result) {
        completer.set(result);
    }
}
