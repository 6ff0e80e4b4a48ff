// Stand-in for ML Kit's internal LazyInstanceMap: k(key) gives the one instance made for that key.
// Kind 2 makes event loggers (z3.O4_2); kind 1 makes text recognizer tasks (U4.a_2).
package A3;

import java.util.HashMap;
import java.util.Map;

public final class e8 {
    private final int kind;
    private final Map<Object, Object> instances = new HashMap<>();

    public e8(int kind) {
        this.kind = kind;
    }

    public synchronized Object k(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = kind == 2 ? new z3.O4_2() : new U4.a_2();
            instances.put(key, instance);
        }
        return instance;
    }
}
