// Stand-in for CameraX's FutureChain (not served): the start of a chain over a future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureChain {
    public static ListenableFuture<?> from(ListenableFuture<?> future) {
        return future;
    }
}
