// Stand-in for CameraX's DefaultSurfaceProcessor (not served): its renderer (analyzer), which
// restarts its program when the input format changes.
package analysis;

import java.util.concurrent.atomic.AtomicBoolean;

import processing.OutputFormat;

public final class Pipeline {
    public final Renderer analyzer = new Renderer();

    public static final class Renderer {
        public final AtomicBoolean busy = new AtomicBoolean(true);
        public Thread worker = Thread.currentThread();
        public OutputFormat format = OutputFormat.DEFAULT;
        public Object config;
        public int restarts;

        public void restart(Object config) {
            this.config = config;
            restarts++;
        }
    }
}
