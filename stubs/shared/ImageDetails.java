// Stand-in for CameraX's ImmutableImageInfo (not served).
package shared;

import camera.TagSet;

/**
 * Holds no rotation degrees, unlike CameraX's ImmutableImageInfo.
 */
public final class ImageDetails {
    public final Object owner;
    public final TagSet tags;
    public final long timestamp;

    public ImageDetails(Object owner, TagSet tags, long timestamp) {
        this.owner = owner;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
