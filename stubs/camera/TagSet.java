// Stand-in for CameraX's TagBundle (not served): the empty bundle.
package camera;

public final class TagSet {
    public static final TagSet EMPTY = new TagSet();
}
