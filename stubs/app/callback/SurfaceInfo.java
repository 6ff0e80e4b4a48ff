// Stand-in for CameraX's SurfaceRequest.TransformationInfo (not served).
package app.callback;

public final class SurfaceInfo {
    public final boolean yuvRequested;

    public SurfaceInfo(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
