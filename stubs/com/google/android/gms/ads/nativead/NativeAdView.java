/*
 * Stores the asset views and the bound ad; binding only paints the ad's icon as the media view's
 * background, whereas GMA registers the ad for impressions and clicks.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.td;

/**
 * Stand-in for GMA's NativeAdView: the asset views registered by the app, and the bound ad, whose
 * image goes into the media view.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private MediaView mediaView;
    private td nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public td getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(td ad) {
        nativeAd = ad;
        if (mediaView != null && ad.c != null) {
            mediaView.setBackground(ad.c.c);
        }
    }
}
