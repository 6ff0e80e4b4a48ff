/*
 * Keeps the premium layout's views as plain mutable fields. The constructor ignores kind and
 * assigns none of them, so each stays null until set from outside.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of the premium layout (fragment_premium) that PremiumFragment uses.
 */
public final class PremiumBinding {
    public AppCompatButton btTrial;
    public LinearLayout layoutWelcome;
    public TextView tvBtWelcome;
    public TextView tvOr;
    public TextView tvPrivacy;
    public TextView tvTitle;
    public TextView tvTrial;

    public PremiumBinding(int kind) {
    }
}
