/*
 * Inflates activity_main once and looks up each view by id. The references are kept in final
 * fields, so callers reach the views without further lookups. Because the constructor is private,
 * instances come only from inflate.
 */
package com.app.magnifier.magnifyingglass.ui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.magnifier.magnifyingglass.R;

/** View binding of the main screen layout. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final PreviewView previewView;
    public final FrameLayout adContainer;
    public final TextView zoomText;
    public final ImageButton zoomInButton;
    public final ImageButton zoomOutButton;
    public final ImageButton torchButton;
    public final ImageView premiumButton;
    public final ImageButton bottomButton;
    public final SeekBar exposureSeekBar;
    public final ImageView menuButton;
    public final ProgressBar loadingProgress;

    /**
     * findViewById searches the whole tree under root; a field is null if its id is absent from
     * the layout.
     */
    private ActivityMainBinding(ConstraintLayout root) {
        this.root = root;
        this.previewView = root.findViewById(R.id.preview_view);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.zoomText = root.findViewById(R.id.zoom_text);
        this.zoomInButton = root.findViewById(R.id.zoom_in_button);
        this.zoomOutButton = root.findViewById(R.id.zoom_out_button);
        this.torchButton = root.findViewById(R.id.torch_button);
        this.premiumButton = root.findViewById(R.id.premium_button);
        this.bottomButton = root.findViewById(R.id.bottom_button);
        this.exposureSeekBar = root.findViewById(R.id.exposure_seek_bar);
        this.menuButton = root.findViewById(R.id.menu_button);
        this.loadingProgress = root.findViewById(R.id.loading_progress);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's root must be a ConstraintLayout or the cast
        // throws; setContentView attaches it afterwards.
        return new ActivityMainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
