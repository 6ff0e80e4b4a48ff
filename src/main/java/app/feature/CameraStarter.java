/*
 * Starts the camera once the provider future has a result. It builds a preview use case drawn into
 * the PreviewView and an image capture use case. It stores the provider, selector, capture use
 * case and bound camera on the FileViewModel, binds the use cases to the lifecycle owner and sets
 * an initial zoom. After a successful bind it observes the camera's zoom state without a lifecycle
 * limit.
 */
package app.feature;

import app.about.ObserverWrapper;
import app.builders.ConfigBuilder;
import app.callback.CameraCallback;
import app.callback.CameraChoice;
import app.callback.CaptureBuilder;
import app.callback.PreviewUseCase;
import app.camera.BoundCamera;
import app.camera.CameraBinder;
import app.concurrent.ProviderFuture;
import app.config.CaptureOptionKeys;
import app.config.ConfigChecks;
import app.config.OptionsSnapshot;
import app.config.PreviewConfig;
import app.lambdas.SwitchLambda;

import android.content.Context;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class CameraStarter implements Runnable {
    public final FileViewModel cameraViewModel;
    public final ProviderFuture cameraProviderFuture;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;

    public CameraStarter(FileViewModel cameraViewModel, ProviderFuture cameraProviderFuture, Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.cameraViewModel = cameraViewModel;
        this.cameraProviderFuture = cameraProviderFuture;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        Context context = this.context;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        CameraBinder cameraProvider = (CameraBinder) cameraProviderFuture.get();
        FileViewModel cameraViewModel = this.cameraViewModel;
        // The provider is stored on the view model here, and the binding step below reads it back
        // from that field.
        cameraViewModel.cameraProvider = cameraProvider;
        ConfigBuilder builder = new ConfigBuilder(1);
        PreviewConfig useCaseConfig = new PreviewConfig(OptionsSnapshot.from(builder.options));
        // Validation runs before any use case is built, and it sits outside the try block below,
        // so an invalid config propagates out of run instead of being logged.
        ConfigChecks.validate(useCaseConfig);
        PreviewUseCase preview = new PreviewUseCase(useCaseConfig);
        preview.mode = PreviewUseCase.DEFAULT_MODE;
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        CaptureBuilder captureBuilder = new CaptureBuilder(0);
        captureBuilder.options.insertOption(CaptureOptionKeys.MODE, 0);
        cameraViewModel.imageCapture = captureBuilder.build();

        CameraBinder cameraProvider2 = cameraViewModel.cameraProvider;
        cameraViewModel.cameraSelector = CameraChoice.DEFAULT;

        try {
            // Use cases bound by an earlier run are released first, so a repeat run does not leave
            // two bindings active.
            cameraProvider2.unbindAll();
            // camera is assigned only when bind returns; if bind throws, camera keeps its previous
            // value. After binding, the zoom ratio is set to 2.0, and its result listener runs on
            // the main thread executor.
            cameraViewModel.camera = cameraProvider2.bind(lifecycleOwner, cameraViewModel.cameraSelector, preview, cameraViewModel.imageCapture);
            ((BoundCamera) cameraViewModel.getCamera()).core.control.zoom.setZoomRatio(2.0f).addListener(new CameraCallback(23, cameraViewModel), ContextCompat.getMainExecutor(context));
        } catch (Exception exception) {
            // Failures are only logged; run returns normally with the view model fields set up to
            // the point of failure.
            Log.d("TAG_CAMERAX", "startCamera failed: " + exception.getMessage());
        }

        // Follow zoom changes once a camera is bound
        if (cameraViewModel.camera != null) {
            // observeForever ties the observer to no lifecycle owner, so it keeps receiving zoom
            // updates until it is removed.
            LiveData zoomState = ((BoundCamera) cameraViewModel.getCamera()).core.info.zoom.getZoomState();
            SwitchLambda observerBody = new SwitchLambda(6, cameraViewModel);
            zoomState.observeForever(new ObserverWrapper(observerBody, 2));
        }
    }
}
