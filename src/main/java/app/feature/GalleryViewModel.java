/*
 * Lists the device's images whose storage path contains Pictures/Magnifier and groups them by the
 * calendar day they were taken. loadImagesByDate queries MediaStore newest first, buckets rows by
 * day, orders the groups with a comparator and reverses each group's URIs. toGalleryItems flattens
 * the DateGroup list into header and image rows for display.
 */
package app.feature;

import app.compare.TaggedComparator;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModel;

import gallery.model.DateGroup;
import gallery.model.DateHeader;
import gallery.model.ImageItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class GalleryViewModel extends ViewModel {
    public static ArrayList loadImagesByDate(Context context) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // From Android Q on, the relative path column matches the folder; older versions match on
        // the absolute file path in DATA.
        String pathColumn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.RELATIVE_PATH : MediaStore.Images.Media.DATA;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATE_ADDED,
                pathColumn
        };

        String selection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?" :
                MediaStore.Images.Media.DATA + " LIKE ?";

        // The % wildcards match the folder name anywhere in the path, so its subfolders match as
        // well.
        String[] selectionArgs = new String[]{"%Pictures/Magnifier%"};
        String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        // LinkedHashMap keeps day labels in the order they are first met in the cursor.
        Map<String, List<Uri>> dateToUris = new LinkedHashMap<>();

        // A null cursor leaves the map empty and yields an empty result; try-with-resources closes
        // the cursor either way.
        try (Cursor cursor = context.getContentResolver().query(collection, projection, selection, selectionArgs, sortOrder)) {
            if (cursor != null) {
                int idIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dateTakenIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);
                int dateAddedIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIdx);
                    long dateTaken = cursor.getLong(dateTakenIdx);
                    // DATE_ADDED is in seconds while DATE_TAKEN is in milliseconds, so it is
                    // scaled; for example, 1,700,000 s becomes 1,700,000,000 ms.
                    long dateAdded = cursor.getLong(dateAddedIdx) * 1000L;
                    // Fall back to the date added when no capture date is stored
                    long finalDate = dateTaken > 0 ? dateTaken : dateAdded;

                    // The label uses the default locale and time zone, so a photo near midnight
                    // can move to another day label if the device time zone changes.
                    String dateLabel = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(new Date(finalDate));
                    Uri contentUri = ContentUris.withAppendedId(collection, id);

                    List<Uri> list = dateToUris.get(dateLabel);
                    if (list == null) {
                        list = new ArrayList<>();
                        dateToUris.put(dateLabel, list);
                    }
                    list.add(contentUri);
                }
            }
        }

        Collection<Map.Entry<String, List<Uri>>> entries = dateToUris.entrySet();
        // Groups are reordered with this comparator once collection ends; zero or one group skips
        // sorting.
        TaggedComparator comparator = new TaggedComparator(4);

        List sorted;
        if (entries.size() <= 1) {
            sorted = CollectionsKt.toList(entries);
        } else {
            Object[] array = entries.toArray(new Object[0]);
            if (array.length > 1) {
                Arrays.sort(array, comparator);
            }
            sorted = Arrays.asList(array);
        }

        ArrayList<DateGroup> result = new ArrayList<>(sorted.size());
        for (Map.Entry entry : (List<Map.Entry>) sorted) {
            Iterable value = (Iterable) entry.getValue();
            boolean isCollection = value instanceof Collection;
            List urisSorted;
            // URIs arrive in descending DATE_TAKEN order, and reversing puts them oldest first;
            // for example, shots at 10:00, 9:00 and 8:00 become 8:00, 9:00, 10:00. Groups of zero
            // or one URI are copied unchanged.
            if (isCollection && ((Collection) value).size() <= 1) {
                urisSorted = CollectionsKt.toList(value);
            } else {
                if (isCollection) {
                    urisSorted = CollectionsKt.toMutableList((Collection) value);
                } else {
                    ArrayList copy = new ArrayList<>();
                    CollectionsKt.toCollection(value, copy);
                    urisSorted = copy;
                }
                Collections.reverse(urisSorted);
            }
            result.add(new DateGroup(
                    (String) entry.getKey(), urisSorted
            ));
        }
        return result;
    }

    /**
     * For each group, emits one DateHeader followed by one ImageItem per URI, keeping group order;
     * groups of two and one images give five rows: header, image, image, header, image.
     */
    public static ArrayList toGalleryItems(ArrayList data) {
        ArrayList items = new ArrayList();
        Iterator groups = data.iterator();
        while (groups.hasNext()) {
            DateGroup group = (DateGroup) groups.next();
            items.add(new DateHeader(group.date));
            Iterator uris = group.items.iterator();
            while (uris.hasNext()) {
                Uri uri = (Uri) uris.next();
                items.add(new ImageItem(uri, group.date));
            }
        }
        return items;
    }
}
