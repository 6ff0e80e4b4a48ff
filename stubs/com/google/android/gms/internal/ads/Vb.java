package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.adclient.AdClientBinder;
import app.interstitial.FullScreenAd;

/**
 * Stand-in for GMA's internal InterstitialAd implementation: c is the ad-manager binder that holds
 * the content callback and plays the ad.
 */
public class Vb extends FullScreenAd {
    public final AdClientBinder c = new AdClientBinder();

    @Override
    public void show(Activity activity) {
        c.show(activity);
    }
}
