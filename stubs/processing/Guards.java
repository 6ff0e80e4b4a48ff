// Stand-in for CameraX's GLUtils checks (not served).
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Guards {
    public static void requireFlag(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void requireThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Method call must be called on the GL thread.");
        }
    }
}
