// Stand-in for CameraX's OptionsBundle (not served): an unchangeable copy of options.
package app.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsSnapshot {
    public final Map<OptionKey, Object> values;

    private OptionsSnapshot(Map<OptionKey, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static OptionsSnapshot from(MutableOptions options) {
        return new OptionsSnapshot(options.values);
    }
}
