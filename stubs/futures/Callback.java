// Stand-in for CameraX's futures.AsyncFunction (not served).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface Callback {
    ListenableFuture<?> apply(Object input);
}
