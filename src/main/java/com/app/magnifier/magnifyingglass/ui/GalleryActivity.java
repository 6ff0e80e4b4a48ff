/*
 * Builds a three-column grid from GalleryViewModel's date-grouped media query. The
 * SelectionListener callbacks keep the selection bar in step with the adapter. loadImages runs at
 * start and after the viewer reports a successful deletion; it replaces the whole item list and
 * then pushes the current selection and all-checked state back into the bar. Leaving selection
 * mode through setSelecting unchecks every item. openSelectedImages turns file paths into
 * media-store content uris for a chooser.
 */
package com.app.magnifier.magnifyingglass.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.magnifier.magnifyingglass.R;

import app.feature.GalleryViewModel;
import app.magnifier.gallery.MultiActionClickListener;
import app.magnifier.gallery.PhotoAdapter;
import selection.SelectionListener;

import java.util.ArrayList;

/**
 * The pictures under Pictures/Magnifier by day. The select button turns selection mode on and off;
 * while it is on, the bar shows the select-all box, how many pictures are selected and the open
 * button. The image viewer opens in the fragment container above the list.
 */
public final class GalleryActivity extends AppCompatActivity implements SelectionListener {
    public static final int requestCode = 100;
    public ActivityGalleryBinding binding;
    public final PhotoAdapter adapter = new PhotoAdapter();
    private boolean selecting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The adapter gets an empty list before it is attached, so it holds a list from the start.
        adapter.items = new ArrayList();
        adapter.listener = this;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // A day header takes the whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 is a header and spans all 3 columns, while a photo takes 1. A day
                // with 4 photos thus fills a header row, a full row of 3 and a row holding 1.
                return adapter.getItemViewType(position) == 0 ? 3 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.selectButton.setOnClickListener(v -> setSelecting(!selecting));
        // The box's state after the tap is passed on: checking it checks every item and unchecking
        // it clears all.
        binding.selectAll.setOnClickListener(v -> adapter.setAllChecked(this, binding.selectAll.isChecked()));
        // The viewer's file action reports here after deleting its picture: the list is reloaded.
        getSupportFragmentManager().setFragmentResultListener("capture_result", this, (key, result) -> {
            if (result.getBoolean("success")) {
                loadImages();
            }
        });
        loadImages();
    }

    public void loadImages() {
        adapter.items = GalleryViewModel.toGalleryItems(GalleryViewModel.loadImagesByDate(this));
        adapter.notifyDataSetChanged();
        // The selection is re-reported after the reload, so the count, open button and select-all
        // box match the new list.
        onSelectedPathsChanged(adapter.getSelectedPaths(this));
        onAllCheckedChanged(adapter.areAllChecked());
    }

    private void setSelecting(boolean on) {
        selecting = on;
        adapter.selectionMode = on;
        if (!on) {
            adapter.setAllChecked(this, false);
        }
        // Every row is rebound after the mode and checks have changed.
        adapter.notifyDataSetChanged();
        binding.selectButton.setText(on ? R.string.gallery_cancel : R.string.gallery_select);
        int visibility = on ? View.VISIBLE : View.GONE;
        binding.selectAll.setVisibility(visibility);
        binding.selectedCount.setVisibility(visibility);
        binding.openButton.setVisibility(visibility);
    }

    @Override
    public void onSelectedPathsChanged(ArrayList paths) {
        binding.selectedCount.setText(getString(R.string.gallery_selected, paths.size()));
        binding.openButton.setEnabled(!paths.isEmpty());
        // A new listener is set on each change, so the open button acts on the latest path list.
        binding.openButton.setOnClickListener(new MultiActionClickListener(4, paths, this));
    }

    @Override
    public void onAllCheckedChanged(boolean allChecked) {
        binding.selectAll.setChecked(allChecked);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Hands the selected pictures to another app: one is opened for viewing, several are sent
     * together. Each path is looked up in the media store for its content uri.
     */
    public static void openSelectedImages(GalleryActivity activity, ArrayList paths, boolean multiple) {
        // A path with no media-store match is skipped, so uris can end up shorter than paths.
        ArrayList<Uri> uris = new ArrayList<>();
        for (Object path : paths) {
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + " = ?",
                    new String[]{(String) path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                }
            }
        }
        Intent intent;
        // multiple sends every uri as a stream with ACTION_SEND_MULTIPLE; otherwise only the first
        // uri is opened for viewing.
        if (multiple) {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uris.get(0), "image/*");
        }
        // Lets the receiving app read these content uris for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.gallery_open)));
    }
}
