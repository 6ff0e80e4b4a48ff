/*
 * Pairs a date string with a list of items; only the date is checked for null.
 */
package gallery.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Items grouped under one date.
 */
public final class DateGroup {
    public final String date;
    public final List items;

    public DateGroup(String date, List items) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.date = date;
        this.items = items;
    }
}
