// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle, not served): one back
// camera; getInstance initialises it through the CameraX init chain, bind returns the bound camera.
package app.camera;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.callback.CameraChoice;
import app.callback.CameraInitializer;
import app.callback.CaptureUseCase;
import app.callback.MultiRoleHandler;
import app.callback.PreviewUseCase;
import app.concurrent.ProviderFuture;

public final class CameraBinder {
    public final Object lock = new Object();
    private BoundCamera camera;

    public static ProviderFuture getInstance(Context context) {
        CameraBinder provider = new CameraBinder();
        CameraInitializer cameraX = new CameraInitializer(context);
        return new ProviderFuture(CallbackToFutureAdapter.getFuture(new MultiRoleHandler(provider, cameraX)), provider);
    }

    public void unbindAll() {
        if (camera != null) {
            camera.preview = null;
            camera.capture = null;
            camera = null;
        }
    }

    /** Binds preview and capture to the back camera (the only one) and returns that camera. */
    public BoundCamera bind(LifecycleOwner owner, CameraChoice selector, PreviewUseCase preview, CaptureUseCase capture) {
        if (selector != CameraChoice.DEFAULT) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        camera = new BoundCamera();
        camera.preview = preview;
        camera.capture = capture;
        capture.camera = camera;
        preview.attach(camera);
        return camera;
    }
}
