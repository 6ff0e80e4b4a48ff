/*
 * Holds a photo row's binding and its owning adapter. On construction it attaches click and
 * long-click handlers to the row's root view, each given the adapter and this holder.
 */
package app.magnifier.gallery;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public final ItemBinding binding;

    public PhotoViewHolder(PhotoAdapter photoAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = photoAdapter;
        this.binding = itemBinding;
        ConstraintLayout constraintLayout = itemBinding.root;
        constraintLayout.setOnClickListener(new MultiActionClickListener(0, photoAdapter, this));
        constraintLayout.setOnLongClickListener(new ImageItemLongClickListener(photoAdapter, this));
    }
}
