// Stand-in for CameraX's ImageProxy (not served).
package app.callback;

import imaging.ImageMetadata;

public interface CameraImage {
    int getWidth();

    int getHeight();

    ImageMetadata getInfo();
}
