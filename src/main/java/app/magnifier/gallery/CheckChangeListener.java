/*
 * Reacts to a check box toggle in the gallery list by updating the selection flags on the photo
 * items held by PhotoAdapter. It then refreshes the affected rows and reports to the adapter's
 * optional SelectionListener. PhotoAdapter.onBindViewHolder creates one instance per bound row,
 * passing either a date group's photo list (for a header) or a single photo. After the flags
 * change, the listener receives the selected paths recomputed from the adapter and whether every
 * photo is now selected.
 */
package app.magnifier.gallery;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import selection.SelectionListener;

import gallery.model.DateHeader;
import gallery.model.GalleryItem;
import gallery.model.ImageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PhotoAdapter adapter;
    /**
     * Must be a HeaderViewHolder when mode is 0 and a PhotoViewHolder otherwise, because the cast
     * below depends on it; its root view supplies the Context used for path lookup.
     */
    public final RecyclerView.ViewHolder holder;
    // 0: header check box (data is the list of its photos), otherwise photo check box (data is the photo)
    public final int mode;
    public final Object data;

    public CheckChangeListener(Object data, PhotoAdapter adapter, RecyclerView.ViewHolder holder, int mode) {
        this.mode = mode;
        this.data = data;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                // Every photo of the header's date group takes the new state, and a full refresh
                // follows so that each photo row rebinds its check box.
                Iterator it = ((ArrayList) this.data).iterator();
                while (it.hasNext()) {
                    ((ImageItem) it.next()).isSelected = isChecked;
                }
                PhotoAdapter photoAdapter = this.adapter;
                photoAdapter.notifyDataSetChanged();
                SelectionListener selectionListener = photoAdapter.listener;
                if (selectionListener != null) {
                    Context context = ((HeaderViewHolder) this.holder).binding.root.getContext();
                    selectionListener.onSelectedPathsChanged(photoAdapter.getSelectedPaths(context));
                }
                SelectionListener selectionListener2 = photoAdapter.listener;
                if (selectionListener2 != null) {
                    selectionListener2.onAllCheckedChanged(photoAdapter.areAllChecked());
                }
                return;
            default:
                ImageItem photo = (ImageItem) this.data;
                photo.isSelected = isChecked;
                PhotoAdapter photoAdapter2 = this.adapter;
                Iterator it2 = photoAdapter2.items.iterator();
                // Position of the header whose date equals the photo's date. For example, items
                // [header A, photo, photo, header B, photo] with a photo dated B give 3. No match
                // leaves -1, and then no row is refreshed.
                int headerIndex = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        headerIndex = -1;
                        break;
                    }
                    GalleryItem galleryItem = (GalleryItem) it2.next();
                    if ((galleryItem instanceof DateHeader) && Objects.equals(((DateHeader) galleryItem).date, photo.date)) {
                        break;
                    } else {
                        headerIndex++;
                    }
                }
                if (headerIndex != -1) {
                    // Rebinding the header recomputes its check box from its group, so the box
                    // turns on when the last photo of that date is checked and turns off when any
                    // photo is cleared.
                    photoAdapter2.notifyItemChanged(headerIndex);
                }
                SelectionListener selectionListener3 = photoAdapter2.listener;
                if (selectionListener3 != null) {
                    selectionListener3.onAllCheckedChanged(photoAdapter2.areAllChecked());
                }
                SelectionListener selectionListener4 = photoAdapter2.listener;
                if (selectionListener4 != null) {
                    Context context2 = ((PhotoViewHolder) this.holder).binding.root.getContext();
                    selectionListener4.onSelectedPathsChanged(photoAdapter2.getSelectedPaths(context2));
                }
                return;
        }
    }
}
