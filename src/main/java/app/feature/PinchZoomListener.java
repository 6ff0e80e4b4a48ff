/*
 * Turns pinch gestures into camera zoom by multiplying the current zoom ratio by each event's
 * scale factor.
 */
package app.feature;

import app.callback.ZoomState;
import app.camera.BoundCamera;

import android.view.ScaleGestureDetector;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final FileViewModel cameraViewModel;

    public PinchZoomListener(FileViewModel cameraViewModel) {
        this.cameraViewModel = cameraViewModel;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        FileViewModel viewModel = this.cameraViewModel;
        BoundCamera cameraController = (BoundCamera) viewModel.getCamera();

        ZoomState zoomStateOrNull = cameraController.core.info.zoom.getZoomState().getValue();
        // With no zoom state yet, 1.0 is the base; for example, ratio 2.0 and factor 1.1 give 2.2.
        float zoomRatio = zoomStateOrNull != null ? zoomStateOrNull.getZoomRatio() : 1.0f;

        float newZoomRatio = zoomRatio * scaleGestureDetector.getScaleFactor();
        ((BoundCamera) viewModel.getCamera()).core.control.setZoomRatio(newZoomRatio);

        // Returning true tells the detector the event was used, so the next scale factor is
        // measured from this event.
        return true;
    }
}
