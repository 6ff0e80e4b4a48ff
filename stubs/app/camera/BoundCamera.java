// Stand-in for CameraX's bound Camera (LifecycleCamera, not served): core.control (zoom, exposure
// index, torch) and core.info (zoom state, exposure state) of the one back camera.
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.about.ViewCallbacks;
import app.callback.CaptureUseCase;
import app.callback.PreviewUseCase;
import app.exposure.ExposureOwner;

import cameracompat.CharacteristicsWrapper;

import com.google.common.util.concurrent.ListenableFuture;

import util.ExposureInfo;

import zoom.ZoomHandler;

public final class BoundCamera {
    public final Core core = new Core();
    public PreviewUseCase preview;
    public CaptureUseCase capture;

    public static final class Core {
        /**
         * The 8x zoom limit and the -12..12 exposure range are fixed here, where CameraX reads
         * both from the device.
         */
        private final ZoomHandler zoom = new ZoomHandler(8.0f);
        private final ExposureOwner exposure = new ExposureOwner(new ExposureInfo(new CharacteristicsWrapper(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-12, 12))));
        public final Control control = new Control(this);
        public final Info info = new Info(this);
    }

    public static final class Control {
        public final ZoomHandler zoom;
        private final ExposureOwner exposure;
        public boolean torch;

        Control(Core core) {
            this.zoom = core.zoom;
            this.exposure = core.exposure;
        }

        public ListenableFuture<Object> setZoomRatio(float ratio) {
            return zoom.setZoomRatio(ratio);
        }

        public ListenableFuture<Object> setExposureIndex(int index) {
            return CallbackToFutureAdapter.getFuture(new ViewCallbacks(index, exposure));
        }

        /**
         * Only records the flag and returns nothing; CameraX's enableTorch switches the flash and
         * returns a future.
         */
        public void enableTorch(boolean on) {
            torch = on;
        }
    }

    public static final class Info {
        public final ZoomHandler zoom;
        private final ExposureOwner exposure;

        Info(Core core) {
            this.zoom = core.zoom;
            this.exposure = core.exposure;
        }

        public ExposureInfo getExposureState() {
            return exposure.state;
        }
    }
}
