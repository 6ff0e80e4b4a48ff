package app.about;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.app.magnifier.magnifyingglass.ui.GalleryActivity;

/**
 * Every code only dismisses the dialog, which must be an AppCompatDialog or the cast fails. hashCode here is a
 * plain case selector, unrelated to Object.hashCode().
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int hashCode;
    public final BottomSheetDialog $dialog;

    public DismissClickListener(BottomSheetDialog $dialog, int i) {
        this.hashCode = i;
        this.$dialog = $dialog;
    }

    public void onClick(View v) {
        switch (this.hashCode) {
            case 0:
                AppCompatDialog dialog = (AppCompatDialog) this.$dialog;
                dialog.dismiss();
                break;

            case 1:
                AppCompatDialog dialog2 = (AppCompatDialog) this.$dialog;
                dialog2.dismiss();
                break;

            case 2:
                int requestCode = GalleryActivity.requestCode;

                AppCompatDialog dialog3 = (AppCompatDialog) this.$dialog;
                dialog3.dismiss();
                break;

            case 3:
                AppCompatDialog dialog4 = (AppCompatDialog) this.$dialog;
                dialog4.dismiss();
                break;

            default:
                AppCompatDialog dialog5 = (AppCompatDialog) this.$dialog;
                dialog5.dismiss();
                break;
        }
    }
}
