// Stand-in for CameraX's MutableOptionsBundle (not served): options by key.
package app.config;

import java.util.LinkedHashMap;

public final class MutableOptions {
    public final LinkedHashMap<OptionKey, Object> values = new LinkedHashMap<>();

    public void insertOption(OptionKey key, Object value) {
        values.put(key, value);
    }
}
