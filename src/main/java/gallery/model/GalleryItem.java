package gallery.model;

/**
 * A row of the gallery list: a DateHeader or an ImageItem.
 */
public abstract class GalleryItem {
}
