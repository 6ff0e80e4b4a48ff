// Stand-in for CameraX's camera2 ExposureControl (not served): its executor and exposure state.
package app.exposure;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import util.ExposureInfo;

public final class ExposureOwner {
    public final ExposureInfo state;
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ExposureOwner(ExposureInfo state) {
        this.state = state;
    }
}
