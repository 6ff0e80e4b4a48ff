package app.about;

import android.view.View;

/**
 * Clicks of LoadingFragment: 0 (back image) closes the screen, 1 (button) opens the premium
 * screen above it.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final LoadingFragment fragment;
    public final int action;

    public LoadingClickListener(LoadingFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            fragment.getParentFragmentManager().popBackStack();
        } else {
            fragment.getParentFragmentManager().beginTransaction().add(fragment.getId(), new PremiumFragment()).addToBackStack(null).commit();
        }
    }
}
