/*
 * Gallery list entry marking a date, with a mutable selection flag; equality, hashing and toString
 * cover both the date and the flag.
 */
package gallery.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Date header item.
 */
public final class DateHeader extends GalleryItem {
    public final String date;
    /**
     * Starts false and may be changed later; changing it changes what equals and hashCode return.
     */
    public boolean isSelected;

    public DateHeader(String date) {
        super();
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateHeader)) {
            return false;
        }
        DateHeader that = (DateHeader) other;

        return Intrinsics.areEqual(this.date, that.date) &&
               this.isSelected == that.isSelected;
    }

    @Override
    public final int hashCode() {
        // The date's hash times 31 plus the flag's hash (1231 for true, 1237 for false).
        return Boolean.hashCode(this.isSelected) +
               (this.date.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DateHeader(date=" + this.date +
               ", isSelected=" + this.isSelected + ")";
    }
}
