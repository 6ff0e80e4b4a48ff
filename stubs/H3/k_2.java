// Stand-in for com.google.android.gms.tasks.Task (with its TaskCompletionSource side): completes once with a
// result or an exception; listeners run on their executor, at once if the task is already complete.
package H3;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class k_2 {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void finish(Object result, Exception exception) {
        List<Runnable> run;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    /** isSuccessful */
    public synchronized boolean f() {
        return complete && exception == null;
    }

    /** getResult */
    public synchronized Object d() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** addOnSuccessListener */
    public k_2 b(Executor executor, OnSuccessListener listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        }));
        return this;
    }

    /** addOnFailureListener */
    public k_2 a(Executor executor, OnFailureListener listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        }));
        return this;
    }
}
