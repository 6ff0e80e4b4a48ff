// Stand-in for CameraX's ExposureState (not served): the camera characteristics holding the
// compensation range, and the current compensation index.
package util;

import cameracompat.CharacteristicsWrapper;

public final class ExposureInfo {
    public final CharacteristicsWrapper characteristics;
    public int index;

    public ExposureInfo(CharacteristicsWrapper characteristics) {
        this.characteristics = characteristics;
    }
}
