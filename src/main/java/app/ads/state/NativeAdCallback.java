/*
 * A single-method callback that delivers a td value to onResult.
 */
package app.ads.state;

import com.google.android.gms.internal.ads.td;

public interface NativeAdCallback {
    void onResult(td nativeAd);
}
