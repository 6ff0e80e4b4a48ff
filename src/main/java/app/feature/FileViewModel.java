package app.feature;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback.CameraChoice;
import app.callback.CaptureUseCase;
import app.callback.ZoomState;
import app.camera.BoundCamera;
import app.camera.CameraBinder;

/**
 * The camera view model: the bound camera and its use cases, the zoom state seen by the screen,
 * the exposure index and the torch state. Pictures go to Pictures/Magnifier of the media store.
 */
public final class FileViewModel extends ViewModel {
    public static final String FOLDER = "Pictures/Magnifier";

    public Object camera;
    public CameraBinder cameraProvider;
    public CaptureUseCase imageCapture;
    public CameraChoice cameraSelector;
    public final MutableLiveData<Integer> exposureIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> torchState = new MutableLiveData<>(false);
    public final MutableLiveData<ZoomState> mutableZoomState = new MutableLiveData<>();
    public final LiveData<ZoomState> stateLiveData = mutableZoomState;

    public final Object getCamera() {
        return camera;
    }

    /** true zooms in by one step, false zooms out by one step. */
    public final void stepZoom(boolean zoomIn) {
        ZoomState state = stateLiveData.getValue();
        if (camera != null && state != null) {
            ((BoundCamera) camera).core.control.setZoomRatio(state.getZoomRatio() + (zoomIn ? 1.0f : -1.0f));
        }
    }

    public final void toggleTorch() {
        if (camera != null) {
            boolean on = !Boolean.TRUE.equals(torchState.getValue());
            ((BoundCamera) camera).core.control.enableTorch(on);
            torchState.setValue(on);
        }
    }

    public final void takePicture(Context context, CaptureUseCase.OnImageSavedCallback callback) {
        if (imageCapture == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, FOLDER);
        CaptureUseCase.OutputFileOptions options = new CaptureUseCase.OutputFileOptions(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context), callback);
    }

    /** Deletes the picture named fileName from Pictures/Magnifier of the media store. */
    public static void deletePicture(Context context, String fileName) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        context.getContentResolver().delete(collection, MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ? AND " + MediaStore.MediaColumns.DISPLAY_NAME + " = ?", new String[]{FOLDER + "%", fileName});
    }
}
