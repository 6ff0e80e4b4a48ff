/*
 * Adapts a flat list of date headers and photos into a RecyclerView. Each header heads the photos
 * that share its date string and carries a check box that selects the whole group. Selection state
 * lives in the isSelected flags of the list's items. Bound check boxes get CheckChangeListener
 * instances that flip those flags and call back into getSelectedPaths and areAllChecked.
 * setAllChecked changes every item at once, and selectionMode only controls whether check boxes
 * are shown. Changes are reported through the optional listener as a path list and an all-selected
 * flag.
 */
package app.magnifier.gallery;

import com.app.magnifier.magnifyingglass.R;

import util.UriPaths;
import util.ViewFinder;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import selection.SelectionListener;

import gallery.model.DateHeader;
import gallery.model.GalleryItem;
import gallery.model.ImageItem;

import bindings.ItemBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Items must be DateHeader or ImageItem; any other GalleryItem makes getItemViewType and
     * onBindViewHolder throw. Headers and photos are grouped only by equal date strings, not by
     * position.
     */
    public ArrayList items;
    /**
     * May be null; every notification checks it first, so an adapter without a listener still
     * updates its rows.
     */
    public SelectionListener listener;
    /**
     * Read only while binding, so a change appears once rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public boolean selectionMode;

    /**
     * Returns one path per selected photo, in list order, by resolving each uri through UriPaths
     * with the given Context. Headers are ignored whatever their flag. Three photos with only the
     * second selected give a one-element list.
     */
    public final ArrayList getSelectedPaths(Context context) {
        ArrayList images = new ArrayList();
        for (Object obj : this.items) {
            if (obj instanceof ImageItem) {
                images.add(obj);
            }
        }
        ArrayList selected = new ArrayList();
        for (Object obj2 : images) {
            if (((ImageItem) obj2).isSelected) {
                selected.add(obj2);
            }
        }
        ArrayList paths = new ArrayList(selected.size());
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            paths.add(UriPaths.getPath(context, ((ImageItem) it.next()).uri));
        }
        return paths;
    }

    public final boolean areAllChecked() {
        ArrayList images = new ArrayList();
        for (Object obj : this.items) {
            if (obj instanceof ImageItem) {
                images.add(obj);
            }
        }
        // A list with no photos counts as all checked, so an empty gallery reports true.
        if (images.isEmpty()) {
            return true;
        }
        Iterator it = images.iterator();
        while (it.hasNext()) {
            if (!((ImageItem) it.next()).isSelected) {
                return false;
            }
        }
        return true;
    }

    public final void setAllChecked(Context context, boolean checked) {
        ArrayList images = new ArrayList();
        for (Object obj : this.items) {
            if (obj instanceof ImageItem) {
                images.add(obj);
            }
        }
        Iterator it = images.iterator();
        while (it.hasNext()) {
            ((ImageItem) it.next()).isSelected = checked;
        }
        // Headers' own flags are set too, although onBindViewHolder draws header check boxes from
        // their group's photos.
        ArrayList headers = new ArrayList();
        for (Object obj2 : this.items) {
            if (obj2 instanceof DateHeader) {
                headers.add(obj2);
            }
        }
        Iterator it2 = headers.iterator();
        while (it2.hasNext()) {
            ((DateHeader) it2.next()).isSelected = checked;
        }
        notifyDataSetChanged();
        SelectionListener selectionListener = this.listener;
        if (selectionListener != null) {
            selectionListener.onSelectedPathsChanged(getSelectedPaths(context));
        }
        SelectionListener selectionListener2 = this.listener;
        if (selectionListener2 != null) {
            // The requested state is reported as given, without a recount through areAllChecked.
            selectionListener2.onAllCheckedChanged(checked);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Type codes 0 (header) and 1 (photo) must match the branches of onCreateViewHolder.
        GalleryItem galleryItem = (GalleryItem) this.items.get(position);
        if (galleryItem instanceof DateHeader) {
            return 0;
        }
        if (galleryItem instanceof ImageItem) {
            return 1;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GalleryItem galleryItem = (GalleryItem) this.items.get(position);
        if (galleryItem instanceof DateHeader) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            DateHeader dateHeader = (DateHeader) galleryItem;
            ItemBinding itemBinding = headerViewHolder.binding;
            ((TextView) itemBinding.content).setText(dateHeader.date);
            PhotoAdapter photoAdapter = headerViewHolder.adapter;
            itemBinding.checkBox.setVisibility(photoAdapter.selectionMode ? View.VISIBLE : View.GONE);
            // The header's group is rebuilt on each bind from all photos with an equal date, so it
            // follows later list changes. This list becomes the data of the header's listener.
            ArrayList images = new ArrayList();
            for (Object obj : photoAdapter.items) {
                if (obj instanceof ImageItem) {
                    images.add(obj);
                }
            }
            ArrayList group = new ArrayList();
            for (Object obj2 : images) {
                if (Objects.equals(((ImageItem) obj2).date, dateHeader.date)) {
                    group.add(obj2);
                }
            }
            CheckBox checkBox = itemBinding.checkBox;
            // Detaching the old listener first keeps setChecked from firing a listener left over
            // from an earlier binding of this recycled holder, which would overwrite a whole
            // group's selection.
            checkBox.setOnCheckedChangeListener(null);
            // An empty group shows as checked; otherwise one unselected photo clears the box. For
            // example, three photos with one unselected give false.
            boolean allChecked = true;
            if (!group.isEmpty()) {
                Iterator it = group.iterator();
                while (it.hasNext()) {
                    if (!((ImageItem) it.next()).isSelected) {
                        allChecked = false;
                        break;
                    }
                }
            }
            checkBox.setChecked(allChecked);
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(group, photoAdapter, holder, 0));
            return;
        }
        if (!(galleryItem instanceof ImageItem)) {
            throw new NoWhenBranchMatchedException();
        }
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        ImageItem imageItem = (ImageItem) galleryItem;
        Uri uri = imageItem.uri;
        ItemBinding itemBinding2 = photoViewHolder.binding;
        ImageView imageView = (ImageView) itemBinding2.content;
        // If the view's own URI loading throws, the image is decoded from a stream opened through
        // the content resolver. Try-with-resources closes that stream even if decoding fails.
        try {
            imageView.setImageURI(uri);
        } catch (Exception unused) {
            Context context = imageView.getContext();
            try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
                imageView.setImageBitmap(BitmapFactory.decodeStream(openInputStream));
            } catch (IOException e) {
                // An IOException from opening or closing the stream leaves onBindViewHolder
                // unchecked; sneakyThrow throws before returning.
                throw sneakyThrow(e);
            }
        }
        PhotoAdapter photoAdapter2 = photoViewHolder.adapter;
        itemBinding2.checkBox.setVisibility(photoAdapter2.selectionMode ? View.VISIBLE : View.GONE);
        CheckBox checkBox2 = itemBinding2.checkBox;
        // As with headers, the listener is swapped out around setChecked so that restoring the
        // saved state does not count as a user toggle.
        checkBox2.setOnCheckedChangeListener(null);
        checkBox2.setChecked(imageItem.isSelected);
        checkBox2.setOnCheckedChangeListener(new CheckChangeListener(imageItem, photoAdapter2, holder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_header, viewGroup, false);
            // Tracks which required child to name in the error: the check box until it is found,
            // then the date text.
            int missingId = R.id.checkbox;
            CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(R.id.checkbox, inflate);
            if (checkBox != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_date, inflate);
                if (textView != null) {
                    return new HeaderViewHolder(this, new ItemBinding(constraintLayout, checkBox, textView, 19));
                }
                missingId = R.id.tv_date;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        if (viewType == 1) {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false);
            CheckBox checkBox2 = (CheckBox) ViewFinder.findChildViewById(R.id.checkbox, inflate2);
            if (checkBox2 != null) {
                // The card view is looked up only to require its presence. missingId2 advances as
                // each lookup succeeds, so the error names the first absent child.
                int missingId2 = R.id.card_photo;
                CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.card_photo, inflate2);
                if (cardView != null) {
                    missingId2 = R.id.iv_photo;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.iv_photo, inflate2);
                    if (imageView != null) {
                        return new PhotoViewHolder(this, new ItemBinding((ConstraintLayout) inflate2, checkBox2, imageView, 20));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.checkbox)));
        }
        // Only the two codes from getItemViewType are accepted.
        throw new IllegalArgumentException("Unknown view type");
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
