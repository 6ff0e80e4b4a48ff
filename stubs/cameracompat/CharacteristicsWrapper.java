// Stand-in for CameraX's CameraCharacteristicsCompat (not served): the camera's characteristic
// values by key.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

import java.util.HashMap;

public final class CharacteristicsWrapper {
    private final HashMap<CameraCharacteristics.Key<?>, Object> values = new HashMap<>();

    public CharacteristicsWrapper(CameraCharacteristics.Key<?> key, Object value) {
        values.put(key, value);
    }

    public Object get(CameraCharacteristics.Key<?> key) {
        return values.get(key);
    }
}
