// Stand-in for CameraX's ListenableFuture<ProcessCameraProvider> (not served): done when the
// CameraX init chain is; get() gives the provider.
package app.concurrent;

import app.camera.CameraBinder;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ProviderFuture {
    private final ListenableFuture<?> init;
    private final CameraBinder provider;

    public ProviderFuture(ListenableFuture<?> init, CameraBinder provider) {
        this.init = init;
        this.provider = provider;
    }

    /**
     * Failures and interrupts come out as IllegalStateException, not the checked exceptions
     * Future.get throws.
     */
    public Object get() {
        try {
            init.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
        return provider;
    }

    public void addListener(Runnable listener, Executor executor) {
        init.addListener(listener, executor);
    }
}
