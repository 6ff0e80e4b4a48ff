/*
 * Both dialog buttons share this listener. Every click dismisses the sheet first, and only kind 2
 * then asks the ad view model to show an interstitial.
 */
package app.about;

import android.view.View;


import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

/** Buttons of the unlock-zoom dialog: 1 cancels, 2 shows the interstitial and then zooms in. */
public final class PermissionDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetDialog dialog;
    public final int kind;

    public PermissionDialogListener(MainActivity activity, BottomSheetDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 2) {
            // Zooming in by one step is the callback handed to showAd, so it happens only when the
            // ad flow calls back.
            activity.adViewModel.getValue().showAd(activity, () -> {
                activity.getCameraViewModel().stepZoom(true);
                return Unit.INSTANCE;
            });
        }
    }
}
