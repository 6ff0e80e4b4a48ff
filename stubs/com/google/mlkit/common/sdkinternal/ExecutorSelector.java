// Stand-in for com.google.mlkit.common.sdkinternal.ExecutorSelector: a supplies ML Kit's background executor.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ExecutorSelector {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public final Supplier<Executor> a = () -> BACKGROUND;
}
