/*
 * Gallery list entry for one image, holding its Uri, its date string and a mutable selection flag;
 * equality, hashing and toString cover all three.
 */
package gallery.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image item with its date.
 */
public final class ImageItem extends GalleryItem {

    public final Uri uri;
    public final String date;
    /**
     * Mutable and part of equals and hashCode, so flipping it changes this item's equality and
     * hash.
     */
    public boolean isSelected;


    public ImageItem(Uri uri, String date) {
        super();
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(date, "date");
        this.uri = uri;
        this.date = date;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageItem)) {
            return false;
        }
        ImageItem that = (ImageItem) other;

        return (Intrinsics.areEqual(this.uri, that.uri) &&
                Intrinsics.areEqual(this.date, that.date) &&
                this.isSelected == that.isSelected);
    }

    @Override
    public final int hashCode() {
        // Folds uri, then date, then isSelected, multiplying the running value by 31 before each
        // addition, so field order affects the result.
        return Boolean.hashCode(this.isSelected) +
               31 * (this.date.hashCode() +
                   31 * this.uri.hashCode());
    }

    @Override
    public final String toString() {
        return "ImageItem(uri=" + this.uri +
               ", date=" + this.date +
               ", isSelected=" + this.isSelected + ")";
    }
}
