// Stand-in for com.google.mlkit.vision.text.internal.TextRecognizerImpl: the recognizer over its task and executor.
package U4;

import A3.Z7;

import java.util.concurrent.Executor;

public final class e_2 extends R4.a_2 {
    public e_2(a_2 task, Executor executor, Z7 feature, V4.a_2 options) {
        super(task, executor);
    }
}
