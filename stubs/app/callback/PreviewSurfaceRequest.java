// Stand-in for CameraX's SurfaceRequest (not served): the camera asking for a preview surface;
// provideSurface hands the result to the consumer.
package app.callback;

import android.view.Surface;

import app.camera.BoundCamera;

import consumers.ResultConsumer;

import java.util.concurrent.Executor;

public final class PreviewSurfaceRequest {
    public final Camera camera;
    public Surface surface;

    /** The requesting camera; isCapable() tells whether it has a camera transform (10-bit HDR off). */
    public static final class Camera {
        public final BoundCamera bound;

        Camera(BoundCamera bound) {
            this.bound = bound;
        }

        public boolean isCapable() {
            return bound != null;
        }
    }

    public PreviewSurfaceRequest(BoundCamera camera) {
        this.camera = new Camera(camera);
    }

    public void provideSurface(Surface surface, Executor executor, ResultConsumer consumer) {
        this.surface = surface;
        executor.execute(() -> consumer.accept(surface));
    }
}
