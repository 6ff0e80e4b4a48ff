// Stand-in for CameraX's ImmediateFuture (not served): already done; kind 1 failed with the given
// Throwable, otherwise succeeded with the given value.
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class Outcome extends AbstractResolvableFuture<Object> {
    public static final Outcome EMPTY = new Outcome(0, null);

    public Outcome(int kind, Object value) {
        if (kind == 1) {
            setException((Throwable) value);
        } else {
            set(value);
        }
    }
}
