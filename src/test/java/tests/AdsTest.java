/*
 * Runs the app's ad paths under Robolectric: it builds MainActivity with the camera permission
 * granted, then drives the native-ad container, the bottom-sheet ad dialog, the interstitial view
 * model and AdsManager. Load results are steered through the static AdLoadRequest.failure and
 * through test purchases recorded on BillingClient. Timed refreshes and retries are reached by
 * advancing the main looper's clock. Those statics and the Koin container outlive a single test,
 * so tearDown resets all three after each test and the next start() begins from a free, ad-showing
 * setup.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import ads.AdLoadRequest;

import adsclient.AdsManager;

import app.about.NativeAdDisplayer;
import app.feature.AdViewModel;

import billingclient.BillingClient;

import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.td;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A leftover failure string would make later loads in the next test fail, and a leftover
     * purchase would put the next activity on the pro path with no ads. Stopping Koin lets the
     * next activity start its own container.
     */
    @After
    public void tearDown() {
        AdLoadRequest.failure = null;
        BillingClient.clearTestPurchases();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Grants CAMERA before building, so the activity starts with the permission already held.
     * setup() runs create, start and resume. Idling the main looper then runs the work posted
     * during startup, so tests see the first ad already in the container.
     */
    private static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns null for an empty container and otherwise casts the first child. The tests expect at
     * most one child, and the replacement case checks this after a second ad is displayed.
     */
    private static NativeAdView shownAd(MainActivity activity) {
        return activity.binding.adContainer.getChildCount() == 0 ? null : (NativeAdView) activity.binding.adContainer.getChildAt(0);
    }

    /**
     * A missing id gives a null view and then a NullPointerException on getText, not a null
     * result.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Follows one ad slot through its lifecycle. The first load is shown. An ad with the same b()
     * value is discarded. A different ad replaces and destroys the old one. After 30 s of looper
     * time the refresh puts a new instance in place again.
     */
    @Test
    public void nativeAdIsShownKeptFreshAndDuplicatesReleased() {
        MainActivity activity = start();
        td first = activity.nativeAd;
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        assertSame(first, shownAd(activity).getNativeAd());
        assertEquals(first.b(), text(shownAd(activity), R.id.ad_headline));

        // Has the same b() value as the shown ad, so display() treats it as a duplicate: it is
        // destroyed and activity.nativeAd keeps pointing at the first ad.
        td same = new td(first.b(), "", "", null);
        new NativeAdDisplayer(activity, same).display();
        assertTrue(same.destroyed);
        assertSame(first, activity.nativeAd);

        td other = new td("Other", "", "", null);
        new NativeAdDisplayer(activity, other).display();
        assertTrue(first.destroyed);
        assertEquals(1, activity.binding.adContainer.getChildCount());
        // This ad was built with null as its last argument, and in that case ad_image stays GONE.
        assertEquals(View.GONE, shownAd(activity).findViewById(R.id.ad_image).getVisibility());
        assertEquals("Other", text(shownAd(activity), R.id.ad_headline));

        // refreshAds loads again every 30 s: the placeholder ad is new again after the release.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotSame(other, activity.nativeAd);
        assertTrue(other.destroyed);
        // The refreshed instance has the same b() value as the first load, so the headline matches
        // first again although the object is new.
        assertEquals(first.b(), text(shownAd(activity), R.id.ad_headline));
    }

    @Test
    public void proHidesTheAdAreaAndLoadsNothing() {
        // Recorded before start(), so the activity takes the pro path from its first purchase
        // check. 61 s of looper time covers two 30 s refresh periods, and still nothing is loaded
        // or shown.
        BillingClient.addTestPurchase("unlimited_zoom");
        MainActivity activity = start();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
        assertNull(activity.nativeAd);
        assertNull(shownAd(activity));
        // For pro users the dialog request is ignored, so no dialog is recorded at all.
        activity.showNativeAdDialog();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedNativeLoadIsRetriedAfter30Seconds() {
        MainActivity activity = start();
        // Cancels the periodic refresh and clears the ad that start() showed, so only the retry
        // scheduled by the failed load can bring an ad back.
        activity.adRefreshJob.cancel(null);
        activity.nativeAd = null;
        activity.binding.adContainer.removeAllViews();
        AdLoadRequest.failure = "No fill";
        activity.loadAd(activity);
        ShadowLooper.idleMainLooper();
        assertNull(shownAd(activity));
        // failure is cleared before the clock moves, so the retry succeeds. 29 s is one second
        // short of the retry delay, so nothing loads yet; the 30th second runs the retry.
        AdLoadRequest.failure = null;
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(activity.nativeAd);
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shownAd(activity));
    }

    @Test
    public void nativeAdDialogBindsClosesAndDismissesOnFailure() {
        MainActivity activity = start();
        activity.showNativeAdDialog();
        ShadowLooper.idleMainLooper();
        BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View adView = dialog.findViewById(R.id.media_view);
        // media_view sits inside the ad layout. Climbing its parents reaches the enclosing
        // NativeAdView, which holds the bound ad.
        while (!(adView instanceof NativeAdView)) {
            adView = (View) adView.getParent();
        }
        td ad = ((NativeAdView) adView).getNativeAd();
        assertEquals(ad.b(), text(adView, R.id.tv_ad_headline));
        assertEquals(ad.a(), text(adView, R.id.tv_ad_body));
        assertEquals("Open", text(adView, R.id.btn_install));
        // Tapping the close icon both dismisses the sheet and destroys the bound ad.
        adView.findViewById(R.id.iv_close_ad).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ad.destroyed);

        // On a failed load the sheet still opens at once. It is dismissed only when the failure is
        // delivered on the main looper, which the idle call below runs.
        AdLoadRequest.failure = "No fill";
        activity.showNativeAdDialog();
        BottomSheetDialog failed = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(failed.isShowing());
    }

    @Test
    public void interstitialShowsThenReloadsAndRunsTheAction() {
        MainActivity activity = start();
        AdViewModel model = activity.adViewModel.getValue();
        assertNotNull(model.interstitialAd);
        assertEquals(Boolean.TRUE, model.adReady.getValue());
        AtomicInteger runs = new AtomicInteger();

        // showAd clears interstitialAd and adReady immediately, but the action runs only when the
        // looper processes the queued callbacks. By then a new ad has also been loaded.
        model.showAd(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertNull(model.interstitialAd);
        assertEquals(Boolean.FALSE, model.adReady.getValue());
        assertEquals(0, runs.get());
        ShadowLooper.idleMainLooper();
        assertEquals(1, runs.get());
        assertNotNull(model.interstitialAd);

        // An ad that was already shown fails to show: reload, then the action.
        model.interstitialAd.show(activity);
        model.showAd(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        ShadowLooper.idleMainLooper();
        assertEquals(2, runs.get());
        assertNotNull(model.interstitialAd);

        // No ad ready: the action runs at once and a load starts.
        model.interstitialAd = null;
        model.showAd(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(3, runs.get());
        ShadowLooper.idleMainLooper();
        assertNotNull(model.interstitialAd);

        // A failed load leaves no ad but marks the state ready; showAd then just runs the action.
        AdLoadRequest.failure = "No fill";
        model.loadAd(activity);
        // Cleared after the load starts but before the looper runs it, so an ad left from the
        // previous step cannot hide the result of the failed load.
        model.interstitialAd = null;
        ShadowLooper.idleMainLooper();
        assertNull(model.interstitialAd);
        assertEquals(Boolean.TRUE, model.adReady.getValue());
    }

    @Test
    public void adsInitialiseOnceHoweverOftenStarted() {
        AdsManager.reset();
        start();
        AdsManager manager = AdsManager.getInstance();
        assertTrue(manager.initialized);
        Object loader = manager.interstitialLoader;
        assertNotNull(loader);
        start();
        assertSame(loader, manager.interstitialLoader);
    }
}
