// Stand-in for com.google.mlkit.common.sdkinternal.MlKitContext: c() is getInstance(); a(type) is get(type),
// one component of each type, made on first use.
package O4;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static g_2 c() {
        return INSTANCE;
    }

    public synchronized Object a(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            components.put(type, component);
        }
        return component;
    }
}
