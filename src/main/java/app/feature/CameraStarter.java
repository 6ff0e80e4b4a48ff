package app.feature;

import app.about.ObserverWrapper;
import app.builders.ConfigBuilder;
import app.callback.CameraCallback;
import app.callback.CameraChoice;
import app.callback.CaptureBuilder;
import app.callback.CaptureUseCase;
import app.callback.PreviewUseCase;
import app.camera.BoundCamera;
import app.camera.CameraBinder;
import app.concurrent.ProviderFuture;
import app.config.CaptureOptionKeys;
import app.config.ConfigChecks;
import app.config.MutableOptions;
import app.config.OptionKey;
import app.config.OptionsSnapshot;
import app.config.PreviewConfig;
import app.lambdas.SwitchLambda;

import android.content.Context;
import android.util.Log;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Runs once the provider future is available. Binds a preview and an image capture to the
 * lifecycle owner, requests 2x zoom and observes zoom changes.
 */
public final class CameraStarter implements Runnable {
    public final FileViewModel cameraHolder;
    public final ProviderFuture cameraProviderFuture;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final PreviewView previewView;

    public CameraStarter(FileViewModel cameraHolder, ProviderFuture cameraProviderFuture, Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.cameraHolder = cameraHolder;
        this.cameraProviderFuture = cameraProviderFuture;
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        Context context = this.context;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        // Exceptions from get() come before the try below, so they leave run() uncaught.
        CameraBinder cameraProvider = (CameraBinder) cameraProviderFuture.get();
        FileViewModel cameraHolder = this.cameraHolder;
        cameraHolder.cameraProvider = cameraProvider;
        ConfigBuilder builder = new ConfigBuilder(1);
        PreviewConfig useCaseConfig = new PreviewConfig(OptionsSnapshot.from((MutableOptions) builder.options));
        ConfigChecks.validate(useCaseConfig);
        PreviewUseCase preview = new PreviewUseCase(useCaseConfig);
        preview.mode = PreviewUseCase.DEFAULT_MODE;
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        CaptureBuilder selectorBuilder = new CaptureBuilder(0);
        OptionKey option = CaptureOptionKeys.MODE;
        Integer zero = 0;
        selectorBuilder.options.insertOption(option, zero);
        cameraHolder.imageCapture = selectorBuilder.build();

        CameraBinder cameraProvider2 = cameraHolder.cameraProvider;
        cameraHolder.cameraSelector = CameraChoice.DEFAULT;

        try {
            // Clearing earlier bindings means a repeated run leaves only these two use cases
            // bound.
            cameraProvider2.unbindAll();
            CameraChoice cameraSelector = cameraHolder.cameraSelector;
            CaptureUseCase useCase = cameraHolder.imageCapture;
            // If bind throws, camera keeps its earlier value. On a first run it stays null, so no
            // zoom observer is attached.
            cameraHolder.camera = cameraProvider2.bind(lifecycleOwner, cameraSelector, preview, useCase);
            ((BoundCamera) cameraHolder.getCamera()).core.control.zoom.setZoomRatio(2.0f).addListener(new CameraCallback(23, cameraHolder), ContextCompat.getMainExecutor(context));
        } catch (Exception exception) {
            // Startup failures are only logged. Nothing retries.
            Log.d("TAG_CAMERAX", "startCamera failed: " + exception.getMessage());
        }

        // Follow zoom changes once a camera is bound
        if (cameraHolder.camera != null) {
            LiveData zoomState = ((BoundCamera) cameraHolder.getCamera()).core.info.zoom.getZoomState();
            SwitchLambda observerBody = new SwitchLambda(6, cameraHolder);
            zoomState.observeForever(new ObserverWrapper(observerBody, 2));
        }
    }
}
