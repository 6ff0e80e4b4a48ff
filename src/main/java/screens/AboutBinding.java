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
    public final ConstraintLayout optionLayout1;
    public final ConstraintLayout optionLayout2;
    public final ConstraintLayout optionLayout3;
    public final ConstraintLayout optionLayout4;
    public final ConstraintLayout optionLayout5;
    public final ConstraintLayout optionLayout6;
    public final ConstraintLayout optionLayout7;
    public final ConstraintLayout optionLayout8;
    public final ImageView backIcon;
    public final TextView versionText;
    public final View contentLayout;
    public final View progressBar;

    public AboutBinding(ConstraintLayout root, ConstraintLayout optionLayout1, ConstraintLayout optionLayout2,
                        ConstraintLayout optionLayout3, ConstraintLayout optionLayout4, ConstraintLayout optionLayout5,
                        ConstraintLayout optionLayout6, ConstraintLayout optionLayout7, ConstraintLayout optionLayout8,
                        ImageView backIcon, TextView versionText) {
        this.root = root;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.optionLayout6 = optionLayout6;
        this.optionLayout7 = optionLayout7;
        this.optionLayout8 = optionLayout8;
        this.backIcon = backIcon;
        this.versionText = versionText;
        this.contentLayout = (View) optionLayout1.getParent();
        this.progressBar = root.findViewById(R.id.lottie_loading);
    }
}
