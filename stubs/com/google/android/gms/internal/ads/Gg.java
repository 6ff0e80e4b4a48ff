// Stand-in for a GMA internal ad-view listener; L tells it that the ad view showed a message.
package com.google.android.gms.internal.ads;

public interface Gg {
    void L();
}
