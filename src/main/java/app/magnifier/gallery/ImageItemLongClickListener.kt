package app.magnifier.gallery

import android.annotation.SuppressLint
import android.view.View

import com.app.magnifier.magnifyingglass.ui.GalleryActivity

import gallery.model.ImageItem

/**
 * A long press enters selection mode if needed and selects the pressed image; returning true
 * consumes the press, so no click follows.
 */
class ImageItemLongClickListener(val adapter: PhotoAdapter, val holder: PhotoViewHolder) : View.OnLongClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onLongClick(view: View?): Boolean {
        val item = adapter.items[holder.adapterPosition] as ImageItem
        if (!adapter.selectionMode) {
            // 선택 모드 진입
            adapter.selectionMode = true
            adapter.notifyDataSetChanged()
            val listener = adapter.listener
            if (listener != null) {
                val binding = (listener.activity as GalleryActivity).binding
                binding.selectButton.performClick()
            }
        }
        // Set even when already in selection mode, so a repeated long press leaves the item
        // selected.
        item.isSelected = true
        adapter.notifyItemChanged(holder.adapterPosition)
        // The listener hears the all-checked state and the selected paths only after the item has
        // changed.
        adapter.listener?.onAllCheckedChanged(adapter.areAllChecked())
        val selectionListener = adapter.listener
        if (selectionListener != null) {
            val root = holder.binding.root
            val context = root.context
            selectionListener.onSelectedPathsChanged(adapter.getSelectedPaths(context))
        }
        return true
    }
}
