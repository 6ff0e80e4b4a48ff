/*
 * Routes PremiumFragment's clicks by the action fixed at construction. Two actions share the
 * purchase path, one opens a web page in an outside app, and every other value runs the
 * ad-then-zoom path.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.feature.AdViewModel;
import app.feature.FileViewModel;

import kotlin.Unit;

/**
 * Clicks of PremiumFragment: 0 the welcome layout and 1 the trial button buy the selected plan, 2
 * opens the privacy page, 3 (the "or" text) continues with zoom after an interstitial.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int action;

    public PremiumClickListener(PremiumFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
                fragment.launchPurchase();
                return;
            case 2:
                // ACTION_VIEW with a web address lets the system pick the app that shows the page.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://samplestudio.example/privacy-policy"));
                fragment.startActivity(privacyIntent);
                return;
            default:
                // The activity is captured before the ad shows. The callback then zooms in one
                // step and pops the top back-stack entry.
                FragmentActivity activity = fragment.requireActivity();
                ((AdViewModel) fragment.adViewModel.getValue()).showAd(activity, () -> {
                    ((FileViewModel) fragment.cameraViewModel.getValue()).stepZoom(true);
                    activity.getSupportFragmentManager().popBackStack();
                    return Unit.INSTANCE;
                });
        }
    }
}
