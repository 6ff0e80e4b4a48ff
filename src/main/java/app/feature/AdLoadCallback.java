/*
 * Receives the result of an interstitial load and records it on the shared AdViewModel. On success
 * the ad is stored; on failure it is cleared. In both cases adReadyState becomes true, so
 * observers stop waiting.
 */
package app.feature;

import ads.AdError;
import app.interstitial.AdLoadListener;
import app.interstitial.FullScreenAd;

import android.util.Log;

public final class AdLoadCallback extends AdLoadListener {
    public final AdViewModel viewModel;

    public AdLoadCallback(AdViewModel adViewModel) {
        this.viewModel = adViewModel;
    }

    @Override
    public final void onLoadFailed(AdError adError) {
        String message = adError.message;
        Log.d(
                "AdMob",
                "Ad failed to load: " + message
        );
        // A failed load still marks the state ready so the UI can proceed, and showAd then finds a
        // null ad and starts another load.
        AdViewModel adViewModel = this.viewModel;
        adViewModel.interstitialAd = null;
        adViewModel.adReadyState.setValue(Boolean.TRUE);
    }

    @Override
    public final void onLoaded(Object object) {
        FullScreenAd interstitialAd = (FullScreenAd) object;
        AdViewModel adViewModel = this.viewModel;
        adViewModel.interstitialAd = interstitialAd;
        adViewModel.adReadyState.setValue(Boolean.TRUE);
        Log.d("AdMob", "Ad was loaded.");
    }
}
