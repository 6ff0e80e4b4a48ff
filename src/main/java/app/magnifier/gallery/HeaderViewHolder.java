/*
 * Holds a header row's binding and its owning adapter; the binding's root becomes the holder's
 * item view.
 */
package app.magnifier.gallery;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final PhotoAdapter adapter;
    public final ItemBinding binding;

    public HeaderViewHolder(PhotoAdapter photoAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.adapter = photoAdapter;
        this.binding = itemBinding;
    }
}
