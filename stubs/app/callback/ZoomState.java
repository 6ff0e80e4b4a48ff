// Stand-in for CameraX's ZoomState (not served; also named ZoomInfo, app.model.Item and
// zoomstate.ZoomValue in the code): a zoom ratio and the camera's max ratio.
package app.callback;

public final class ZoomState {
    private final float zoomRatio;
    private final float maxZoomRatio;

    public ZoomState(float zoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    public float getZoomRatio() {
        return zoomRatio;
    }

    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }
}
