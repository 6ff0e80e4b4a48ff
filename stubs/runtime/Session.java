// Stand-in for CameraX's camera2 synchronized capture session (not served): the close path.
package runtime;

import com.google.common.util.concurrent.ListenableFuture;

import futures.Outcome;

public final class Session {
    public boolean closed;

    public void finishClose() {
        closed = true;
    }

    public ListenableFuture<Object> closeAsync() {
        return Outcome.EMPTY;
    }
}
