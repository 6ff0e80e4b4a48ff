// Stand-in for CameraX's camera2 SynchronizedCaptureSessionBaseImpl (not served): its surfaces,
// registry and closed signal.
package session;

import capture.DeferredSurface;

import java.util.List;

public final class SessionState {
    public final Object lock = new Object();
    public List<DeferredSurface> surfaces;
    public final SessionRegistry registry;
    public final Signal closedSignal = new Signal();

    public static final class Signal {
        public boolean done;

        public void complete() {
            done = true;
        }
    }

    public SessionState(SessionRegistry registry, List<DeferredSurface> surfaces) {
        this.registry = registry;
        this.surfaces = surfaces;
    }
}
