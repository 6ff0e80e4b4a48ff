// Stand-in for Play services tasks' main-thread Executor (TaskExecutors.MAIN_THREAD): posts to the main looper.
package E3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Q0_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
