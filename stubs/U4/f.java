// Stand-in for ML Kit's text recognizer factory component: a makes one recognizer task per options, b picks the
// executor (ML Kit's ExecutorSelector over one background thread).
package U4;

import A3.e8;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class f {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public final e8 a = new e8(1);
    public final ExecutorSelector b = new ExecutorSelector(() -> BACKGROUND);
}
