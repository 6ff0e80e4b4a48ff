// Stand-in for a GMA internal ad-view event listener (a message shown by the ad view).
package com.google.android.gms.internal.ads;

public interface EC {
    void E(String title, int type, String message, boolean dismissible);
}
