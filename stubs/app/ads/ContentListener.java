package app.ads;

import ads.AdFailure;

/** Stand-in for GMA's FullScreenContentCallback: a shown full-screen ad reports its end here. */
public abstract class ContentListener {
    public void onAdDismissed() {
    }

    public void onAdShowFailed(AdFailure adError) {
    }
}
