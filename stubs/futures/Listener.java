// Stand-in for CameraX's Futures.CallbackListener (not served): reports the done future's result
// to the callback.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class Listener implements Runnable {
    private final ListenableFuture<?> future;
    private final FutureListener callback;

    public Listener(int kind, ListenableFuture<?> future, FutureListener callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // get() blocks on an unfinished future, unlike CameraX's getDone, which throws
            // IllegalStateException; an Error also escapes here instead of reaching onFailure.
            value = future.get();
        } catch (ExecutionException e) {
            callback.closeAll(e.getCause());
            return;
        } catch (Exception e) {
            callback.closeAll(e);
            return;
        }
        callback.onSuccess(value);
    }
}
