// Stand-in for GMA's executors: a background pool and a single background thread.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
    public static final Executor secondary = Executors.newSingleThreadExecutor();
}
