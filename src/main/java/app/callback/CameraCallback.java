package app.callback;

import android.util.Log;

import app.feature.FileViewModel;

/** Runs when the start zoom has been applied (kind 23): logs the zoom the camera reports. */
public final class CameraCallback implements Runnable {
    public final int kind;
    public final FileViewModel cameraViewModel;

    public CameraCallback(int kind, FileViewModel cameraViewModel) {
        this.kind = kind;
        this.cameraViewModel = cameraViewModel;
    }

    @Override
    public void run() {
        ZoomState state = cameraViewModel.stateLiveData.getValue();
        Log.d("TAG_CAMERAX", "zoom set: " + (state != null ? state.getZoomRatio() : null));
    }
}
