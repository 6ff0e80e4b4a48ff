// Stand-in for GMA's internal mediation ad-listener forwarder: i4 turns a load error into its
// report text, f4 reports a failed load (the last report is kept).
package com.google.android.gms.internal.ads;

import android.util.Log;

import ads.AdError;

public class jo {
    public String failure;

    public static String i4(AdError error) {
        return (String) error.message;
    }

    public void f4(String message) {
        failure = message;
        Log.w("Ads", "Mediated ad failed to load: " + message);
    }
}
