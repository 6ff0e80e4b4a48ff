/*
 * Creates start-up components from a metadata bundle. discoverComponents picks the Initializer
 * classes named there, and initializeComponent builds each one after its dependencies, caching
 * results in components so each class is created once per instance. The shared instance is made
 * lazily with double-checked locking. The initializing set passed through the recursion tracks
 * classes still being built, so a dependency cycle is detected instead of recursing without end.
 */
package app.init;

import com.app.magnifier.magnifyingglass.R;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap components;

    public AppInitializer(Context context) {
        // Only the application context is kept, and the singleton uses the context from the first
        // getInstance call.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.components = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String startupKey = this.appContext.getString(R.string.androidx_startup);
        // A null bundle does nothing.
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                // Metadata entries whose value equals the startup key name component classes
                for (String key : bundle.keySet()) {
                    if (!startupKey.equals(bundle.getString(key, null))) continue;
                    Class<Initializer> target = Initializer.class;
                    // A qualifying key that names no loadable class aborts the whole pass with
                    // StartupException. A class that is not an Initializer is
                    // skipped.
                    Class<?> componentClass = Class.forName(key);
                    if (!target.isAssignableFrom(componentClass)) continue;
                    // discoveredClasses is a set, so a class listed twice is initialized once, and
                    // its iteration order is not defined.
                    this.discoveredClasses.add(componentClass);
                }
                for (Object discovered : this.discoveredClasses) {
                    this.initializeComponent((Class<?>) discovered, initializing);
                }
                return;
            } catch (ClassNotFoundException classNotFoundException) {
                throw new StartupException(classNotFoundException);
            }
        }
    }

    public final Object initializeComponent(Class<?> klass, HashSet initializing) {
        boolean traceEnabled = Trace.isEnabled();
        Object component;
        try {
            if (traceEnabled) {
                Trace.beginSection(klass.getSimpleName());
            }
            // A class already on the current chain means a cycle. If A depends on B and B on A,
            // building A enters B, which reaches A again and throws here; the error surfaces
            // wrapped in StartupException.
            if (initializing.contains(klass)) {
                String message = "Cannot initialize " + klass.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            HashMap hashMap = this.components;
            if (!hashMap.containsKey(klass)) {
                initializing.add(klass);
                try {
                    Initializer initializer = (Initializer) klass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    // Dependencies are created before the component itself
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            // Dependencies already created are skipped, and the others are built
                            // recursively with the same initializing set.
                            if (hashMap.containsKey((Class<?>) dependency)) continue;
                            this.initializeComponent((Class<?>) dependency, initializing);
                        }
                    }
                    component = initializer.create(this.appContext);
                    // The class leaves the chain and is cached only after create succeeds, so a
                    // failure leaves it out of components.
                    initializing.remove(klass);
                    hashMap.put(klass, component);
                } catch (Throwable throwable) {
                    // Any failure here, including a reflection error or a cycle found deeper, is
                    // rethrown as StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                component = hashMap.get(klass);
            }
        } catch (Throwable throwable) {
            Trace.endSection();
            throw throwable;
        }
        Trace.endSection();
        return component;
    }
}
