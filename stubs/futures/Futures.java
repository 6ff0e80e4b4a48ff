// Stand-in for CameraX's futures.Futures (not served): transformAsync and immediateFuture.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class Futures {
    /** When input succeeds, function runs on executor with its value; the result follows its future. */
    public static ListenableFuture<Object> transformAsync(ListenableFuture<?> input, Callback function, Executor executor) {
        // Cancelling the returned future is not passed on to input or to the function's future, as
        // the library's transformAsync does.
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(new Listener(0, input, new FutureListener() {
                public void onSuccess(Object value) {
                    ListenableFuture<?> next = function.apply(value);
                    next.addListener(new Listener(0, next, new FutureListener() {
                        public void onSuccess(Object result) {
                            completer.set(result);
                        }

                        public void closeAll(Throwable t) {
                            completer.setException(t);
                        }
                    }), executor);
                }

                public void closeAll(Throwable t) {
                    completer.setException(t);
                }
            }), executor);
            return "transformAsync";
        });
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return new Outcome(0, value);
    }
}
