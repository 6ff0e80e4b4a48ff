// Stand-in for CameraX's CameraCharacteristicsCompat (not served): the camera's characteristic.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsWrapper {
    private final CameraCharacteristics.Key<?> key;
    private final Object value;

    public CharacteristicsWrapper(CameraCharacteristics.Key<?> key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Any key but the one it holds gives null here, whatever the device supports.
     */
    public Object get(CameraCharacteristics.Key<?> key) {
        return key.equals(this.key) ? value : null;
    }
}
