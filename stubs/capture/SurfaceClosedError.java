// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (not served).
package capture;

public final class SurfaceClosedError extends Exception {
    /**
     * A public field here; the library exposes it through getDeferrableSurface().
     */
    public final DeferredSurface surface;

    public SurfaceClosedError(String message, DeferredSurface surface) {
        super(message);
        this.surface = surface;
    }
}
