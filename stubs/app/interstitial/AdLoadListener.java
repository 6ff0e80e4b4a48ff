/*
 * Receives an interstitial ad load's result: the loaded ad or an error.
 */
package app.interstitial;

import ads.AdError;

/** Stand-in for GMA's InterstitialAdLoadCallback. */
public abstract class AdLoadListener {
    public void onLoadFailed(AdError adError) {
    }

    public void onLoaded(Object ad) {
    }
}
