/*
 * Drives the premium and billing screens from MainActivity. The premium button and the menu open
 * fragments in fragment_container, and what they show depends on stored preferences, the store's
 * plans and recorded test purchases. BillingViewModel reads the trial flag and purchase time from
 * the "Preference" shared preferences. MultiRoleHandler turns a purchase query result into the pro
 * flag, which hides the premium button and lets zoom go higher. Each test builds its own activity
 * through start(), and tearDown clears test purchases and stops Koin so nothing carries into the
 * next test.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.about.LoadingFragment;
import app.about.PremiumFragment;
import app.callback.MultiRoleHandler;
import app.callback.ZoomState;
import app.feature.BillingViewModel;

import billingclient.BillingClient;
import billingclient.BillingResult;

import com.android.billingclient.api.Purchase;
import com.app.magnifier.magnifyingglass.R;
import com.app.magnifier.magnifyingglass.ui.MainActivity;

import gallery.model.Plan;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import network.MultiAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Set by start() and read by shown() and the tests. A second premium() call in a test replaces
     * it with a new activity.
     */
    private MainActivity activity;

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
        GlobalContext.INSTANCE.stopKoin();
    }

    private MainActivity start() {
        // AndroidViewModelFactory keeps the first test's Application in a static; each test has its own.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles once so the work posted during startup has run before any assertion.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Idles first so any pending fragment transaction is committed. Returns null when the
     * container is empty, which the pro zoom test relies on.
     */
    private Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Builds a new activity on every call, then opens the premium screen from its button.
     */
    private PremiumFragment premium() {
        start().binding.premiumButton.performClick();
        return (PremiumFragment) shown();
    }

    /**
     * Takes Object so binding fields of any declared view type can be passed. A view that is not a
     * TextView fails with ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void premiumButtonOpensWelcomeWithGradientTitle() {
        PremiumFragment premium = premium();
        assertTrue(premium.binding.tvTitle.getPaint().getShader() instanceof LinearGradient);
        // A fresh install has no use_trial flag, so the welcome layout shows while the trial
        // button and the tvOr link stay hidden.
        assertEquals(View.VISIBLE, premium.binding.layoutWelcome.getVisibility());
        assertEquals(View.GONE, premium.binding.btTrial.getVisibility());
        assertEquals(View.GONE, premium.binding.tvOr.getVisibility());
        assertEquals("Start free trial", text(premium.binding.tvBtWelcome));
    }

    @Test
    public void usedTrialShowsTrialButtonAndSubscribeText() {
        // commit() writes synchronously, so the flag is stored before the activity and its
        // BillingViewModel read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit().putBoolean("use_trial", true).commit();
        PremiumFragment premium = premium();
        assertEquals(View.GONE, premium.binding.layoutWelcome.getVisibility());
        assertEquals(View.VISIBLE, premium.binding.btTrial.getVisibility());
        assertEquals("Subscribe now", text(premium.binding.tvBtWelcome));
    }

    @Test
    public void plansComeFromTheStoreFirstSelectedAndShown() {
        PremiumFragment premium = premium();
        BillingViewModel model = premium.getMainViewModel();
        // activeRepository holds the Plan list from the store. Three plans arrive, and only the
        // first is marked selected.
        List plans = (List) model.activeRepository.getValue();
        assertEquals(3, plans.size());
        Plan first = (Plan) plans.get(0);
        assertTrue(first.isSelected);
        assertFalse(((Plan) plans.get(1)).isSelected);
        // The first plan is the monthly base plan with the free-trial offer: sale price Free, full
        // price $2.99, period P1M.
        assertEquals(Arrays.asList("monthly", "free-trial", "Free", "$2.99", "P1M"), Arrays.asList(first.basePlanId, first.offerId, first.salePrice, first.price, first.billingPeriod));
        assertEquals(1, model.productDetails.size());
        // Only the selected plan's line starts with a check mark and shows the offer price before
        // the full price; the second line has neither. startsWith leaves the third plan's line
        // unchecked.
        assertTrue(text(premium.binding.tvTrial).startsWith("✓ Unlimited zoom: Free, then $2.99 / P1M\nUnlimited zoom: $2.99 / P1M"));
    }

    @Test
    public void purchaseFlowEndsWithoutPurchaseAndAppStaysFree() {
        PremiumFragment premium = premium();
        // Neither purchase entry records a purchase in the test billing client, so the premium
        // screen stays and the app remains free.
        premium.binding.layoutWelcome.performClick();
        assertSame(premium, shown());
        premium.binding.btTrial.performClick();
        assertSame(premium, shown());
        assertEquals(Boolean.FALSE, activity.getZoomViewModel().proVersionLiveData.getValue());
        assertEquals(View.VISIBLE, activity.binding.premiumButton.getVisibility());
    }

    @Test
    public void loadFailureToastsAndPopsFinishedPurchasePops() {
        PremiumFragment premium = premium();
        // An adapter built with 13 and the fragment forwards onLoadFailed to it. The fragment
        // shows the error toast and leaves the container.
        new MultiAdapter(13, premium).onLoadFailed("no network");
        assertEquals("An error occurred, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(shown() instanceof PremiumFragment);
        premium = premium();
        // Response code 0 with an unlimited_zoom purchase in state 1 counts as completed, and the
        // premium screen closes. State 2 does not count, as purchaseQueryRules shows.
        premium.billingManager.onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(new Purchase(Collections.singletonList("unlimited_zoom"), 1)));
        assertFalse(shown() instanceof PremiumFragment);
    }

    @Test
    public void privacyOpensPageAndOrContinuesWithZoom() {
        // When opened through showAdSettingFragment(true), the screen shows the tvOr link, which
        // the premium button path keeps hidden.
        start().showAdSettingFragment(true);
        PremiumFragment premium = (PremiumFragment) shown();
        premium.binding.tvPrivacy.performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://samplestudio.example/privacy-policy", privacy.getDataString());
        assertEquals(View.VISIBLE, premium.binding.tvOr.getVisibility());
        // The ratio is read before tapping tvOr. Continuing closes the screen and raises the ratio
        // by 1, within 0.01, so a ratio r becomes r + 1.
        float zoom = ((ZoomState) activity.getCameraViewModel().stateLiveData.getValue()).getZoomRatio();
        premium.binding.tvOr.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shown() instanceof PremiumFragment);
        assertEquals(zoom + 1f, ((ZoomState) activity.getCameraViewModel().stateLiveData.getValue()).getZoomRatio(), 0.01f);
    }

    @Test
    public void loadingScreenShowsBillingStateAndButtons() {
        // The menu button opens the screen that holds cl_purchase. shown() idles so that screen is
        // attached before findViewById looks for it.
        start().findViewById(R.id.menu_button).performClick();
        shown();
        activity.findViewById(R.id.cl_purchase).performClick();
        LoadingFragment loading = (LoadingFragment) shown();
        // With no purchase, the trial unused and no plans, all four status lines show their
        // default texts.
        assertEquals(Arrays.asList("Free version", "Free trial available", "No purchase yet", "No plans loaded"),
                Arrays.asList(text(loading.binding.tvStatus), text(loading.binding.tvTop), text(loading.binding.tvMiddle), text(loading.binding.tvBottom)));
        BillingViewModel model = (BillingViewModel) loading.viewModel.getValue();
        // Once a purchase time is stored, tvMiddle switches to a "Purchased on" line. Only the
        // prefix is checked because the formatted date depends on locale and time zone.
        model.savePurchaseTime(86_400_000L);
        // This plan has no offer (null third argument), so the bottom line shows only name, price
        // and period: Unlimited zoom: $19.99 / P1Y.
        model.updateProducts(Collections.emptyList(), Collections.singletonList(new Plan("unlimited_zoom", "yearly", null, "Unlimited zoom", "$19.99", "$19.99", "P1Y", 1, false)));
        ShadowLooper.idleMainLooper();
        assertTrue(text(loading.binding.tvMiddle).startsWith("Purchased on "));
        assertEquals("Unlimited zoom: $19.99 / P1Y", text(loading.binding.tvBottom));
        loading.binding.button.performClick();
        assertTrue(shown() instanceof PremiumFragment);
        // Popping returns the same LoadingFragment instance, so button pushed the premium screen
        // on top of it instead of replacing it.
        activity.getSupportFragmentManager().popBackStack();
        assertSame(loading, shown());
        loading.binding.imageView.performClick();
        assertFalse(shown() instanceof LoadingFragment);
    }

    @Test
    public void testPurchaseMakesAppProAndHighZoomUngated() {
        // Recorded before start() so the first purchase query already returns it.
        BillingClient.addTestPurchase("unlimited_zoom");
        start();
        assertEquals(Boolean.TRUE, activity.getZoomViewModel().proVersionLiveData.getValue());
        assertEquals(View.GONE, activity.binding.premiumButton.getVisibility());
        // Three zoom-in taps end at a ratio of 5, and shown() stays null, so for a pro user no
        // gating fragment is pushed on the way.
        for (int i = 0; i < 3; i++) {
            activity.binding.zoomInButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertNull(shown());
        assertEquals(5f, ((ZoomState) activity.getCameraViewModel().stateLiveData.getValue()).getZoomRatio(), 0.01f);
    }

    @Test
    public void purchaseQueryRules() {
        MutableLiveData<Boolean> status = new MutableLiveData<>();
        // With the handler built from 0, a status and the product set, it reports TRUE only for
        // response code 0 plus a listed product in state 1. Another product or state 2 gives
        // FALSE. A non-zero code gives FALSE even when a matching purchase is present. Each result
        // only lands after the main looper runs, hence the idle before every check.
        MultiRoleHandler handler = new MultiRoleHandler(0, status, Collections.singleton("unlimited_zoom"));
        Purchase other = new Purchase(Collections.singletonList("other"), 1);
        Purchase pending = new Purchase(Collections.singletonList("unlimited_zoom"), 2);
        handler.onPurchasesResult(new BillingResult(0, ""), Arrays.asList(other, pending));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, status.getValue());
        handler.onPurchasesResult(new BillingResult(0, ""), Arrays.asList(other, new Purchase(Collections.singletonList("unlimited_zoom"), 1)));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, status.getValue());
        handler.onPurchasesResult(new BillingResult(-1, "down"), Collections.singletonList(new Purchase(Collections.singletonList("unlimited_zoom"), 1)));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, status.getValue());
    }

    @Test
    public void viewModelKeepsTrialFlagAndPurchaseTimeInPreferences() {
        // Each BillingViewModel reads the preferences when it is built. The first one sees no
        // trial flag. The second, built after both writes, sees the purchase time and trialUsed as
        // TRUE.
        BillingViewModel model = new BillingViewModel(RuntimeEnvironment.getApplication());
        assertEquals(Boolean.FALSE, model.trialUsed.getValue());
        model.savePurchaseTime(1234L);
        RuntimeEnvironment.getApplication().getSharedPreferences("Preference", 0).edit().putBoolean("use_trial", true).commit();
        BillingViewModel again = new BillingViewModel(RuntimeEnvironment.getApplication());
        assertEquals(1234L, again.purchaseTime.getValue());
        assertEquals(Boolean.TRUE, again.trialUsed.getValue());
    }
}
