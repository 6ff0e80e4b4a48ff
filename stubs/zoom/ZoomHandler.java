// Stand-in for CameraX's camera2 ZoomControl (not served): ratio clamped to [1, max], zoom state
// as LiveData, set through the CameraX zoom resolver on its executor.
package zoom;

import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.HandlerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.MultiRoleHandler;
import app.callback.ZoomState;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ZoomHandler {
    private final float maxZoom;
    public final MutableLiveData<ZoomState> zoomState;
    public final Executor executor;

    public ZoomHandler(float maxZoom) {
        this.maxZoom = maxZoom;
        this.zoomState = new MutableLiveData<>(new ZoomState(1.0f, maxZoom));
        Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
        this.executor = handler::post;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    public ListenableFuture<Object> setZoomRatio(float ratio) {
        // Out-of-range ratios are clamped to [1, maxZoom] here, whereas CameraX's ZoomControl
        // fails the returned future with an IllegalArgumentException.
        ZoomState value = new ZoomState(Math.max(1.0f, Math.min(ratio, maxZoom)), maxZoom);
        return CallbackToFutureAdapter.getFuture(new MultiRoleHandler(9, this, value));
    }
}
