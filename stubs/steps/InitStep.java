// Stand-in for CameraX's "input -> cameraX.getInitializeFuture()" AsyncFunction (not served, kind 2).
package steps;

import app.callback.CameraInitializer;

import com.google.common.util.concurrent.ListenableFuture;

public final class InitStep implements futures.Callback {
    private final CameraInitializer cameraX;

    /**
     * The kind argument is ignored.
     */
    public InitStep(int kind, CameraInitializer cameraX) {
        this.cameraX = cameraX;
    }

    @Override
    public ListenableFuture<?> apply(Object input) {
        return cameraX.getInitializeFuture();
    }
}
