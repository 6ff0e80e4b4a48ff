// Stand-in for CameraX's ImageInfo (not served).
package imaging;

import shared.ImageDetails;

/**
 * Offers only the timestamp, while CameraX's ImageInfo also gives rotation degrees.
 */
public final class ImageMetadata {
    public final ImageDetails details;

    public ImageMetadata(ImageDetails details) {
        this.details = details;
    }

    public long getTimestamp() {
        return details.timestamp;
    }
}
