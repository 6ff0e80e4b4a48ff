// Stand-in for CameraX's CameraX instance (not served): its camera executor and its
// initialisation future (CameraX initInternal).
package app.callback;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class CameraInitializer {
    public final Context context;
    public final Executor executor;
    public boolean initialized;

    public CameraInitializer(Context context) {
        this.context = context;
        this.executor = ContextCompat.getMainExecutor(context);
    }

    public ListenableFuture<Object> getInitializeFuture() {
        return CallbackToFutureAdapter.getFuture(new MultiRoleHandler(0, this, context));
    }
}
