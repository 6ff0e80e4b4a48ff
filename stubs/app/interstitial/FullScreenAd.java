package app.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import ads.AdLoadRequest;

import com.google.android.gms.internal.ads.Vb;

/**
 * Stand-in for GMA's InterstitialAd: load answers on the main looper with a placeholder ad (or the
 * "no fill" error a test asked for); show plays it.
 */
public abstract class FullScreenAd {
    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadListener callback) {
        String failure = AdLoadRequest.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                callback.onLoadFailed(new AdError(3, failure));
            } else {
                callback.onLoaded(new Vb());
            }
        });
    }

    public abstract void show(Activity activity);
}
