/*
 * Gathers the About screen's views for its fragment. Eleven come in through the constructor, and
 * two more, the content column and the loading animation, are derived from those during
 * construction, so root must already hold its children when the binding is built.
 */
package screens;

import com.app.magnifier.magnifyingglass.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the About layout (fragment_about). The option rows sit in one content column, which
 * the products observer hides while the loading animation (lottie_loading) shows.
 */
public final class AboutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout feedbackRow;
    public final ConstraintLayout premiumRow;
    public final ConstraintLayout galleryRow;
    public final ConstraintLayout moreAppsRow;
    public final ConstraintLayout privacyRow;
    public final ConstraintLayout purchaseRow;
    public final ConstraintLayout rateRow;
    public final ConstraintLayout shareRow;
    public final ImageView backIcon;
    public final TextView versionText;
    /**
     * Not a constructor argument: it is whatever view directly contains feedbackRow, so moving
     * that row under another parent changes what gets hidden.
     */
    public final View contentLayout;
    public final View progressBar;

    public AboutBinding(ConstraintLayout root, ConstraintLayout feedbackRow, ConstraintLayout premiumRow,
                        ConstraintLayout galleryRow, ConstraintLayout moreAppsRow, ConstraintLayout privacyRow,
                        ConstraintLayout purchaseRow, ConstraintLayout rateRow, ConstraintLayout shareRow,
                        ImageView backIcon, TextView versionText) {
        this.root = root;
        this.feedbackRow = feedbackRow;
        this.premiumRow = premiumRow;
        this.galleryRow = galleryRow;
        this.moreAppsRow = moreAppsRow;
        this.privacyRow = privacyRow;
        this.purchaseRow = purchaseRow;
        this.rateRow = rateRow;
        this.shareRow = shareRow;
        this.backIcon = backIcon;
        this.versionText = versionText;
        // getParent returns a ViewParent, hence the cast to View, the type this field holds.
        this.contentLayout = (View) feedbackRow.getParent();
        // Found by id under root, so it is null if the inflated layout has no lottie_loading view.
        this.progressBar = root.findViewById(R.id.lottie_loading);
    }
}
