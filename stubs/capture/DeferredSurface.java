// Stand-in for CameraX's DeferrableSurface (not served; also named camera.SurfaceHandle): a use
// count that release() lowers.
package capture;

public final class DeferredSurface {
    public int useCount = 1;

    public void release() {
        if (useCount > 0) {
            useCount--;
        }
    }
}
