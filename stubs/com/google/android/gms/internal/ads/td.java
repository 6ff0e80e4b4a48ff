package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

/**
 * Stand-in for GMA's internal NativeAd implementation: b() the headline, a() the body, e() destroys
 * the ad; a is its remote delegate (j() the call-to-action text), c its icon image.
 */
public class td {
    public final Delegate a;
    public final Image c;
    private final String headline;
    private final String body;
    public boolean destroyed;

    public td(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.a = new Delegate(callToAction);
        this.c = icon != null ? new Image(icon) : null;
    }

    public String b() {
        return headline;
    }

    public String a() {
        return body;
    }

    public void e() {
        destroyed = true;
    }

    /** The remote native-ad delegate: j() is the call-to-action text. */
    public static final class Delegate {
        private final String callToAction;

        Delegate(String callToAction) {
            this.callToAction = callToAction;
        }

        public String j() throws RemoteException {
            return callToAction;
        }
    }

    /** NativeAd.Image: c is its drawable. */
    public static final class Image {
        public final Drawable c;

        Image(Drawable c) {
            this.c = c;
        }
    }
}
