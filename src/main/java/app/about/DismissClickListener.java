/*
 * Click listener for bottom-sheet buttons that only need to close the sheet; dismiss() is called
 * on every click, including after the dialog is already gone.
 */
package app.about;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.view.View;

/**
 * Every kind only dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * Note the argument order: dialog first, then kind, the reverse of ClickRouter and
     * OwnerSupplier.
     */
    public DismissClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;

            case 1:
                this.dialog.dismiss();
                break;

            case 2:
                this.dialog.dismiss();
                break;

            case 3:
                this.dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
    }
}
