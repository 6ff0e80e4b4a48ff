// Stand-in for CameraX's futures.Futures (not served): transformAsync and immediateFuture.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    /** When input succeeds, function runs on executor with its value; the result follows its future. */
    public static ListenableFuture<Object> transformAsync(ListenableFuture<?> input, Callback function, Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                try {
                    ListenableFuture<?> next = function.apply(input.get());
                    next.addListener(() -> {
                        try {
                            completer.set(next.get());
                        } catch (ExecutionException e) {
                            completer.setException(e.getCause());
                        } catch (InterruptedException e) {
                            completer.setException(e);
                        }
                    }, executor);
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }, executor);
            return "transformAsync";
        });
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return new Outcome(0, value);
    }
}
