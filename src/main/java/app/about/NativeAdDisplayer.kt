/*
 * Shows a newly loaded native ad in the activity's ad container, or drops it when it matches the
 * one already held. display compares b() of the held and incoming ads, calls e() on whichever ad
 * loses, and on a change stores the new ad in activity.nativeAd and rebuilds the ad view.
 */
package app.about

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.app.magnifier.magnifyingglass.R
import com.app.magnifier.magnifyingglass.ui.MainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.td

class NativeAdDisplayer(
    private val activity: MainActivity,
    private val nativeAd: td
) {
    fun display() {
        // Only a new ad (different headline) replaces the shown one
        val currentHeadline = activity.nativeAd?.b()
        // With no held ad the left side is null, so the first ad with a non-null b() always
        // passes.
        if (currentHeadline != nativeAd.b()) {
            activity.nativeAd?.e()
            activity.nativeAd = nativeAd

            val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            val adTitleTextView = adView.findViewById<TextView>(R.id.ad_headline)
            val adImageView = adView.findViewById<ImageView>(R.id.ad_image)

            // When c?.c is null the image view is hidden instead of being left blank.
            val drawable = nativeAd.c?.c

            if (drawable != null) {
                adImageView.setImageDrawable(drawable)
                adImageView.isVisible = true
            } else {
                adImageView.isVisible = false
            }

            adTitleTextView.text = nativeAd.b()
            adView.headlineView = adTitleTextView

            val callToActionButton: View = adView.findViewById(R.id.ad_call_to_action)
            adView.callToActionView = callToActionButton

            // The headline and call-to-action views are registered on adView before setNativeAd
            // binds the ad.
            adView.setNativeAd(nativeAd)
            // Clearing the container first keeps at most one ad view in it.
            activity.binding.adContainer.removeAllViews()
            activity.binding.adContainer.addView(adView)
            Log.d("AdLoader", "New ad loaded and displayed")
        } else {
            nativeAd.e()
            Log.d("AdLoader", "Duplicate ad ignored")
        }
    }
}
