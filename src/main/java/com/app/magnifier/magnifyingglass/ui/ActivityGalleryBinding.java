package com.app.magnifier.magnifyingglass.ui;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnifier.magnifyingglass.R;

/**
 * View binding of the gallery layout: the photo list, the select button and the selection bar
 * (select-all box, selected count, open button), and the viewer's fragment container.
 */
public final class ActivityGalleryBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatButton selectButton;
    public final CheckBox selectAll;
    public final TextView selectedCount;
    public final AppCompatButton openButton;

    private ActivityGalleryBinding(FrameLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.rv_gallery);
        this.selectButton = root.findViewById(R.id.btn_select);
        this.selectAll = root.findViewById(R.id.cb_select_all);
        this.selectedCount = root.findViewById(R.id.tv_selected_count);
        this.openButton = root.findViewById(R.id.btn_open);
    }

    public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
        return new ActivityGalleryBinding((FrameLayout) inflater.inflate(R.layout.activity_gallery, null, false));
    }
}
