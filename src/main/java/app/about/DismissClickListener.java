package app.about;

import O3.m_2;
import h.w_2;

import android.view.View;

import com.app.magnifier.magnifyingglass.ui.GalleryActivity;

/**
 * Every code only dismisses the dialog, which must be a w_2 or the cast fails. hashCode here is a
 * plain case selector, unrelated to Object.hashCode().
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int hashCode;
    public final m_2 $dialog;

    public DismissClickListener(m_2 $dialog, int i) {
        this.hashCode = i;
        this.$dialog = $dialog;
    }

    public void onClick(View v) {
        switch (this.hashCode) {
            case 0:
                w_2 dialog = (w_2) this.$dialog;
                dialog.dismiss();
                break;

            case 1:
                w_2 dialog2 = (w_2) this.$dialog;
                dialog2.dismiss();
                break;

            case 2:
                int requestCode = GalleryActivity.requestCode;

                w_2 dialog3 = (w_2) this.$dialog;
                dialog3.dismiss();
                break;

            case 3:
                w_2 dialog4 = (w_2) this.$dialog;
                dialog4.dismiss();
                break;

            default:
                w_2 dialog5 = (w_2) this.$dialog;
                dialog5.dismiss();
                break;
        }
    }
}
