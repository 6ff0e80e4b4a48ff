package app.interstitial;

import android.app.Activity;
import android.content.Context;

import ads.AdLoadRequest;

import com.google.android.gms.internal.ads.Md;

/**
 * Stand-in for GMA's InterstitialAd: load hands the request to the full-screen ad loader (Md), which
 * answers on the main looper with a placeholder ad or the "no fill" error a test asked for; show plays it.
 */
public abstract class FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadListener callback) {
        new Md(0, context, request.data).m(callback);
    }

    public abstract void show(Activity activity);
}
