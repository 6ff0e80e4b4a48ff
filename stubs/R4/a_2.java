// Stand-in for com.google.mlkit.vision.common.internal.MobileVisionBase: a is closed, b the task, c the
// cancellation source, d the executor the task runs on.
package R4;

import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final U4.a_2 b;
    public final CancellationTokenSource c = new CancellationTokenSource();
    public final Executor d;

    public a_2(U4.a_2 task, Executor executor) {
        this.b = task;
        this.d = executor;
    }
}
