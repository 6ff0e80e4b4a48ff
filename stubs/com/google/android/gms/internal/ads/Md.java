// Stand-in for GMA's internal full-screen ad loader: m answers on the main looper with a
// placeholder ad, or with the "no fill" error a test asked for (AdLoadRequest.failure).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import ads.AdLoadRequest;

import app.interstitial.AdLoadListener;

public final class Md {
    private final Object request;

    public Md(int kind, Context context, Object request) {
        this.request = request;
    }

    public void m(AdLoadListener callback) {
        String failure = AdLoadRequest.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                callback.onLoadFailed(new AdError(3, failure));
            } else {
                callback.onLoaded(new Vb());
            }
        });
    }
}
