/*
 * Expands a bottom sheet dialog fully each time it is shown.
 */
package app.about;

import com.app.magnifier.magnifyingglass.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    public SheetShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // design_bottom_sheet is the container in which the Material BottomSheetDialog places its
        // content; checkNotNull throws if it is absent.
        View bottomSheet = this.dialog.findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(bottomSheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Skipping the collapsed state means dragging down from expanded does not leave the sheet
        // resting half-open.
        bottomSheetBehavior.setSkipCollapsed(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
