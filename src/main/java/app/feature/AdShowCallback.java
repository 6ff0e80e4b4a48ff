package app.feature;

import app.ads.AdFailure;
import app.ads.ContentListener;
import app.functions.Action;

import android.app.Activity;
import android.util.Log;

/**
 * Once an ad closes or fails to show, marks it not ready, requests the next ad, then runs the
 * caller's action.
 */
public final class AdShowCallback extends ContentListener {
    public final AdViewModel viewModel;
    public final Activity activity;
    public final Action onDismissed;

    public AdShowCallback(AdViewModel adViewModel, Activity activity, Action onDismissed) {
        this.viewModel = adViewModel;
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AdMob", "Ad dismissed.");
        AdViewModel adViewModel = this.viewModel;
        adViewModel.adReadyState.j(Boolean.FALSE);
        // The next load is requested before onDismissed runs, so it starts even if the action
        // throws.
        adViewModel.loadAd(this.activity);
        this.onDismissed.invoke();
    }

    @Override
    public final void onAdShowFailed(AdFailure adError) {
        Log.d("AdMob", "Ad failed to show.");
        AdViewModel adViewModel = this.viewModel;
        adViewModel.adReadyState.j(Boolean.FALSE);
        adViewModel.loadAd(this.activity);
        this.onDismissed.invoke();
    }
}
