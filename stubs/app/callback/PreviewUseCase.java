// Stand-in for CameraX's Preview use case (not served): once bound, it hands a surface request
// to its surface provider on the provider executor (mode).
package app.callback;

import android.os.Handler;
import android.os.Looper;

import app.camera.BoundCamera;
import app.config.PreviewConfig;

import java.util.concurrent.Executor;

public final class PreviewUseCase {
    public static final Executor DEFAULT_MODE = new Handler(Looper.getMainLooper())::post;
    public final PreviewConfig config;
    public Executor mode;
    private SurfaceProvider surfaceProvider;
    private BoundCamera camera;

    public interface SurfaceProvider {
        void onSurfaceRequested(PreviewSurfaceRequest request);
    }

    public PreviewUseCase(PreviewConfig config) {
        this.config = config;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request();
    }

    public void attach(BoundCamera camera) {
        this.camera = camera;
        request();
    }

    /**
     * Unlike CameraX's Preview, the request carries no resolution, and nothing here waits for or
     * releases the provided surface.
     */
    private void request() {
        if (surfaceProvider != null && camera != null) {
            SurfaceProvider provider = surfaceProvider;
            PreviewSurfaceRequest request = new PreviewSurfaceRequest(camera);
            mode.execute(() -> provider.onSurfaceRequested(request));
        }
    }
}
