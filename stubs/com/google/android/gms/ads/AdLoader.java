package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import ads.AdError;
import ads.AdEventListener;
import ads.AdLoadRequest;

import app.ads.state.NativeAdCallback;

import com.google.android.gms.internal.ads.td;

/**
 * Stand-in for GMA's AdLoader for native ads: loadAd answers on the main looper with a placeholder
 * ad whose headline comes from the ad unit id, or with the "no fill" error a test asked for.
 */
public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdLoadRequest request) {
        String failure = AdLoadRequest.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                builder.listener.onAdFailedToLoad(new AdError(3, failure));
            } else {
                builder.onLoaded.onResult(new td("Ad " + builder.adUnitId, "Placeholder native ad", "Open", new ColorDrawable(0xFF2E7D32)));
            }
        });
    }

    public static final class Builder {
        final String adUnitId;
        NativeAdCallback onLoaded;
        AdEventListener listener = new AdEventListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAdCallback onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
