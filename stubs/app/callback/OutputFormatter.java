// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (not served).
package app.callback;

public interface OutputFormatter {
    void applyOutputFormat(SurfaceInfo info);
}
