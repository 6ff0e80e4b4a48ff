// Stand-in for CameraX's SettableImageProxy (not served): an image with its own size and info.
package app.callback;

import android.util.Size;

import imaging.ImageMetadata;

public final class SizedImage implements CameraImage {
    public final CameraImage image;
    private final Size size;
    private final ImageMetadata info;

    public SizedImage(CameraImage image, Size size, ImageMetadata info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageMetadata getInfo() {
        return info;
    }
}
