/*
 * Reacts to the end of a shown interstitial, whether it was dismissed or failed to show. It marks
 * the view model not ready, starts the next load on the same activity, then runs the caller's
 * onDismissed action.
 */
package app.feature;

import ads.AdFailure;
import app.ads.ContentListener;

import android.app.Activity;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdShowCallback extends ContentListener {
    public final AdViewModel viewModel;
    public final Activity activity;
    public final Function0<Unit> onDismissed;

    public AdShowCallback(AdViewModel adViewModel, Activity activity, Function0<Unit> onDismissed) {
        this.viewModel = adViewModel;
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public final void onAdDismissed() {
        Log.d("AdMob", "Ad dismissed.");
        AdViewModel adViewModel = this.viewModel;
        // The flag is reset to false before reloading, and the load started next sets it back to
        // true when its callback runs.
        adViewModel.adReadyState.setValue(Boolean.FALSE);
        adViewModel.loadAd(this.activity);
        this.onDismissed.invoke();
    }

    @Override
    public final void onAdShowFailed(AdFailure adError) {
        Log.d("AdMob", "Ad failed to show.");
        AdViewModel adViewModel = this.viewModel;
        adViewModel.adReadyState.setValue(Boolean.FALSE);
        adViewModel.loadAd(this.activity);
        this.onDismissed.invoke();
    }
}
