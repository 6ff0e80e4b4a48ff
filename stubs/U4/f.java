// Stand-in for ML Kit's text recognizer factory component: a makes one recognizer task per options, b picks the executor.
package U4;

import A3.e8;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

public final class f {
    public final e8 a = new e8(1);
    public final ExecutorSelector b = new ExecutorSelector();
}
