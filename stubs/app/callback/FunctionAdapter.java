// Stand-in for CameraX's AsyncFunction wrapper (not served, merged kind 10): runs the wrapped step.
package app.callback;

import com.google.common.util.concurrent.ListenableFuture;

import steps.InitStep;

public final class FunctionAdapter implements futures.Callback {
    private final InitStep step;

    public FunctionAdapter(int kind, InitStep step) {
        this.step = step;
    }

    @Override
    public ListenableFuture<?> apply(Object input) {
        return step.apply(input);
    }
}
