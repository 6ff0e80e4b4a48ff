/*
 * Checks that MultiAdapter and the small dispatch wrappers hand each call to the right target
 * under Robolectric. The targets are toolbar menus, cascading popups, coordinator behaviors,
 * Lottie keyframes, analytics state, text field end icons, side sheets, drawables and ad SDK
 * callbacks. Each test builds a real widget or a light holder object and wraps it, often with an
 * int selector that picks the role. It then asserts on the target's own state, not on the wrapper.
 * Tests that depend on posted work drain the main looper through shadowOf, and the ad request test
 * sets a static failure that a finally block clears.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.*;
import com.airbnb.lottie.animation.keyframe.*;
import com.airbnb.lottie.value.Keyframe;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import java.time.Duration;
import java.util.*;
import ads.*;
import adview.AdViewHost;
import analytics.*;
import app.about.*;
import app.ads.RequestBuilder;
import app.interstitial.AdLoadListener;
import callbacks.MultiCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.internal.ads.*;
import di.AppServices;
import drawables.DelegatingDrawable;
import g4.u_2;
import mediation.RewardCallback;
import menu.*;
import network.MultiAdapter;
import rewarded.RewardedAdHolder;
import signals.SignalResult;
import tasks.TaskHolder;
import textfield.*;
import widget.tint.DrawableStateWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Lib2Test {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Toolbar and ActionMenuView are AppCompat widgets and need an AppCompat theme in their
     * context.
     */
    private final Context compat = new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light);
    /**
     * Material widgets such as TextInputLayout check for a MaterialComponents theme when they are
     * constructed, so they get this context.
     */
    private final Context material = new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light);

    @Test public void toolbarMenuItemGoesToMenuProviders() {
        Toolbar toolbar = new Toolbar(compat);
        toolbar.addMenuProvider(new MenuProvider() {
            public void onCreateMenu(Menu m, MenuInflater i) { m.add(0, 1, 0, "a"); m.add(0, 2, 0, "b"); }
            public boolean onMenuItemSelected(MenuItem item) { return item.getItemId() == 1; }
        });
        // Asking for the menu fills it from the provider added above, so items 1 and 2 exist
        // before they are looked up.
        MenuBuilder menu = (MenuBuilder) toolbar.getMenu();
        ActionMenuView view = null;
        // The ActionMenuView is created inside the toolbar when getMenu is called, so it is found
        // by scanning the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ActionMenuView) view = (ActionMenuView) toolbar.getChildAt(i);
        // The provider returns true only for item 1, so the wrapper's result shows that the
        // selection went through the toolbar's providers.
        assertTrue(new MultiAdapter(0, view).onMenuItemSelected(menu, menu.findItem(1)));
        assertFalse(new MultiAdapter(0, view).onMenuItemSelected(menu, menu.findItem(2)));
        // A detached ActionMenuView has no link to the toolbar's providers, so the same item 1
        // gives false.
        assertFalse(new MultiAdapter(0, new ActionMenuView(compat)).onMenuItemSelected(menu, menu.findItem(1)));
    }

    @Test public void menuModeChangeReachesMenuViewCallback() {
        ActionMenuView view = new ActionMenuView(compat);
        int[] changes = {0};
        view.setMenuCallbacks(null, new MenuBuilder.Callback() {
            public boolean onMenuItemSelected(MenuBuilder m, MenuItem i) { return false; }
            public void onMenuModeChange(MenuBuilder m) { changes[0]++; }
        });
        // A null menu must not reach the callback; the counter checked below would otherwise read
        // 2.
        new MultiAdapter(0, view).onMenuModeChange(null); // no menu yet: nothing
        MenuBuilder menu = (MenuBuilder) view.getMenu();
        new MultiAdapter(0, view).onMenuModeChange(menu);
        // Exactly one call arrives, from the non-null menu.
        assertEquals(1, changes[0]);
    }

    @Test public void hoverSchedulesSubMenuAfter200msUnlessExited() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder lower = new MenuBuilder(compat), upper = new MenuBuilder(compat), other = new MenuBuilder(compat);
        // Only these two menus are registered as shown, so hovering over a menu outside this list
        // posts nothing.
        popup.shownMenus.add(new ShownMenu(lower));
        popup.shownMenus.add(new ShownMenu(upper));
        MultiAdapter adapter = new MultiAdapter(16, popup);
        MenuItem item = lower.add("x");
        adapter.onItemHoverEnter(other, item);
        assertFalse(popup.handler.hasMessages(0, other));
        // Hovering inside a shown menu posts what=0 with that menu as the token, which hasMessages
        // can find.
        adapter.onItemHoverEnter(lower, item);
        assertTrue(popup.handler.hasMessages(0, lower));
        // Hover exit removes the pending message before it runs.
        adapter.onItemHoverExit(lower, item);
        assertFalse(popup.handler.hasMessages(0, lower));
        adapter.onItemHoverEnter(lower, item);
        // Still pending after 199 ms, then gone after one more ms, which pins the delay at exactly
        // 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(popup.handler.hasMessages(0, lower));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(popup.handler.hasMessages(0, lower));
    }

    @Test public void swipeDismissSlidesViewOut() {
        CoordinatorLayout parent = new CoordinatorLayout(compat);
        View child = new View(compat);
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 50);
        params.setBehavior(behavior);
        parent.addView(child, params);
        // The child is 100 px wide, so a full dismissal moves its left edge to 100.
        child.layout(0, 0, 100, 50);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR);
        // perform returns true and slides the view out start-to-end by its own width, leaving it
        // fully transparent.
        assertTrue(new MultiAdapter(0, behavior).perform(child, null));
        assertEquals(100, child.getLeft());
        assertEquals(0f, child.getAlpha(), 0f);
    }

    @Test public void coordinatorStoresNewInsets() {
        CoordinatorLayout layout = new CoordinatorLayout(compat);
        // Insets are only handed on to a layout that fits system windows.
        layout.setFitsSystemWindows(true);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build();
        // The same insets object comes back, and the layout stores it and turns drawing on.
        assertSame(insets, new MultiAdapter(0, layout).onApplyWindowInsets(layout, insets));
        assertEquals(insets, layout.getLastWindowInsets());
        assertFalse(layout.willNotDraw());
    }

    @Test public void keyframesPickTheirAnimation() {
        ArrayList<Keyframe<PointF>> frames = new ArrayList<>();
        frames.add(new Keyframe<>(new PointF(1, 2)));
        // A single keyframe that holds only a value counts as static and yields the point
        // animation.
        MultiAdapter still = new MultiAdapter(0, frames);
        assertSame(frames, still.getKeyframes());
        assertTrue(still.isStatic());
        assertTrue(still.createAnimation() instanceof PointKeyframeAnimation);
        ArrayList<Keyframe<PointF>> moving = new ArrayList<>();
        // This keyframe has start and end points, an interpolator and runs over frames 0 to 10, so
        // it is not static and yields the path animation.
        moving.add(new Keyframe<>(null, new PointF(0, 0), new PointF(5, 5), new android.view.animation.LinearInterpolator(), 0f, 10f));
        assertFalse(new MultiAdapter(0, moving).isStatic());
        assertTrue(new MultiAdapter(0, moving).createAnimation() instanceof PathKeyframeAnimation);
    }

    @Test public void providerLoggingResumeAndText() {
        // Selector 27 over an adapter that wraps the application builds AppServices tied to that
        // same application.
        Object services = new MultiAdapter(27, new MultiAdapter(0, app)).createProvider();
        assertSame(app, ((AppServices) services).application);

        AnalyticsState state = new AnalyticsState();
        state.label = "";
        state.log = new AnalyticsState.LogTag("Lib2Tag");
        ShadowLog.setLoggable("Lib2Tag", Log.DEBUG);
        // With an empty label and the tag loggable at DEBUG, shouldLog is true; setting a label
        // makes it false.
        assertTrue(new MultiAdapter(0, state).shouldLog());
        state.label = "set";
        assertFalse(new MultiAdapter(0, state).shouldLog());

        int[] resumed = {0};
        MultiCallback callback = new MultiCallback(new TaskHolder(() -> resumed[0]++));
        // Of selectors 6 and 7 only one resumes the held task, so the count ends at 1.
        new MultiAdapter(6, callback).onSuccess(null);
        new MultiAdapter(7, callback).onSuccess(null);
        assertEquals(1, resumed[0]);

        MultiAdapter consent = new MultiAdapter(new EnumMap<>(ConsentType.class));
        // The consent string is a leading "1" followed by one character per consent type. With the
        // first type set from API, its first two characters are "1" and the source code, and its
        // length is the type count plus 1.
        consent.putConsent(ConsentType.values()[0], ConsentSource.API);
        assertEquals("1" + ConsentSource.API.code, consent.toString().substring(0, 2));
        assertEquals(ConsentType.values().length + 1, consent.toString().length());
    }

    @Test public void textFieldEndIcons() {
        // A real, set-up activity is needed so that focus requests and dropdown popups behave as
        // they would on screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(material);
        activity.setContentView(root);
        TextInputLayout clearLayout = new TextInputLayout(material);
        EditText clearText = new EditText(material);
        clearLayout.addView(clearText);
        clearLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        root.addView(clearLayout);
        ClearIconHelper clear = new ClearIconHelper(clearLayout, clearText);
        clearText.setText("abc");
        clearText.requestFocus();
        // The clear icon shows only when the field has focus and holds text; "abc" is present
        // here.
        new FocusChangeHandler(1, clear).onFocusChange(clearText, true);
        assertTrue(clearLayout.isEndIconVisible());
        // Selector 3 routes the click to the clear helper, which empties the text and hides the
        // icon again.
        new ClickRouter(3, clear).onClick(null);
        assertEquals("", clearText.getText().toString());
        assertFalse(clearLayout.isEndIconVisible());

        TextInputLayout passLayout = new TextInputLayout(material);
        EditText pass = new EditText(material);
        passLayout.addView(pass);
        root.addView(passLayout);
        pass.setText("secret");
        pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Selector 5 toggles password masking off and back on, and the cursor at 3 must survive
        // the swap of the transformation method.
        pass.setSelection(3);
        new ClickRouter(5, new u_2(passLayout, pass)).onClick(null);
        assertNull(pass.getTransformationMethod());
        assertEquals(3, pass.getSelectionEnd());
        new ClickRouter(5, new u_2(passLayout, pass)).onClick(null);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        TextInputLayout dropLayout = new TextInputLayout(material);
        AutoCompleteTextView drop = new AutoCompleteTextView(material);
        drop.setAdapter(new ArrayAdapter<>(material, android.R.layout.simple_list_item_1, new String[]{"one", "two"}));
        dropLayout.addView(drop);
        dropLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        root.addView(dropLayout);
        DropdownIconHelper dropdown = new DropdownIconHelper(dropLayout, drop);
        // Selector 4 toggles the dropdown: the first click opens the popup and the second closes
        // it.
        new ClickRouter(4, dropdown).onClick(null);
        assertTrue(drop.isPopupShowing());
        new ClickRouter(4, dropdown).onClick(null);
        assertFalse(drop.isPopupShowing());
        dropdown.dirty = true;
        // Losing focus clears both the dirty flag and the tracked focus state.
        new FocusChangeHandler(2, dropdown).onFocusChange(drop, false);
        assertFalse(dropdown.dirty);
        assertFalse(dropdown.hasFocus);
    }

    @Test public void sideSheetStateAndDelegatingDrawable() {
        SideSheetBehavior<View> sheet = new SideSheetBehavior<>();
        // perform asks the side sheet for the state passed in and returns true; the state is then
        // hidden.
        assertTrue(new ViewCallbacks(SideSheetBehavior.STATE_HIDDEN, sheet).perform(new View(app), null));
        assertEquals(SideSheetBehavior.STATE_HIDDEN, sheet.getState());

        DrawableStateWrapper wrapper = new DrawableStateWrapper(new ColorDrawable(Color.RED).getConstantState());
        DelegatingDrawable drawable = (DelegatingDrawable) wrapper.newDrawable();
        int[] invalidated = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        // An invalidation raised by the wrapped drawable is passed up to the outer drawable's
        // callback exactly once.
        drawable.delegate.invalidateSelf();
        assertEquals(1, invalidated[0]);
    }

    @Test public void adInternalsReachTheirHosts() {
        cl host = new cl();
        SignalResult signal = new SignalResult("s");
        // The signal arrives as a wq message of kind 18 that holds the signal, and the exception
        // arrives as a zD message that holds its text, in call order.
        new MultiAdapter(0, host).e(signal);
        new MultiAdapter(0, host).w(new Exception("boom"));
        assertEquals(18, ((wq) host.messages.get(0)).kind);
        assertSame(signal, ((wq) host.messages.get(0)).value);
        assertEquals("boom", ((zD) host.messages.get(1)).message);

        AdViewHost view = new AdViewHost();
        int[] shown = {0};
        // The ad view hook counts calls, so E must invoke it once.
        view.adView = () -> shown[0]++;
        new MultiAdapter(0, view).E("t", 1, "m", true);
        assertEquals(1, shown[0]);

        String[] token = {null};
        new MultiAdapter(0, new bx(t -> token[0] = t)).onBiddingTokenCollected("tok");
        assertEquals("tok", token[0]);
        // This callback throws RemoteException; the test passes only if onBiddingTokenCollected
        // keeps that exception from escaping.
        new MultiAdapter(0, new bx(t -> { throw new RemoteException(); })).onBiddingTokenCollected("lost");

        jo forwarder = new jo();
        // The failure text from AdError reaches the forwarder's failure field.
        new AdLoadCallback(forwarder).onAdFailedToLoad(new AdError(3, "no fill"));
        assertEquals("no fill", forwarder.failure);
    }

    @Test public void pangleRewardedEventsReachCallback() {
        List<String> events = new ArrayList<>();
        RewardedAdHolder holder = new RewardedAdHolder();
        MultiAdapter adapter = new MultiAdapter(0, holder);
        // This call comes before any callback is set and must not throw.
        adapter.onAdShowed();
        holder.callback = new RewardCallback() {
            public void onRewarded() { events.add("reward"); }
            public void onOpened() { events.add("open"); }
            public void onClosed() { events.add("close"); }
            public void reportClick() { events.add("click"); }
            public void reportImpression() { events.add("impression"); }
        };
        // Showing reports open and then impression, so the expected order is open, impression,
        // click, reward, close.
        adapter.onAdShowed();
        adapter.onAdClicked();
        adapter.onUserEarnedReward(new PAGRewardItem());
        adapter.onAdDismissed();
        assertEquals(Arrays.asList("open", "impression", "click", "reward", "close"), events);
        adapter.onUserEarnedRewardFail(5, "limit");
        // The failure reason is logged under the Pangle adapter tag. It is the first entry under
        // that tag, so the earlier events logged nothing there.
        assertTrue(ShadowLog.getLogsForTag(PangleMediationAdapter.TAG).get(0).msg.contains("Failed to reward user: limit"));
    }

    @Test public void requestAdLoadsOrFails() {
        Object[] result = {null};
        AdLoadListener listener = new AdLoadListener() {
            public void onLoaded(Object ad) { result[0] = ad; }
            public void onLoadFailed(AdError e) { result[0] = e.message; }
        };
        MultiAdapter.requestAd(app, new AdLoadRequest(new RequestBuilder(0)), listener);
        // The load result is delivered through the main looper, so it only arrives after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0] instanceof Vb);
        // The static failure makes the next request fail, and the listener then records the error
        // message instead of the ad.
        AdLoadRequest.failure = "no fill";
        try {
            MultiAdapter.requestAd(app, new AdLoadRequest(new RequestBuilder(0)), listener);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in finally so the static failure cannot leak into later tests, even if the
            // request throws.
            AdLoadRequest.failure = null;
        }
        assertEquals("no fill", result[0]);
    }
}
