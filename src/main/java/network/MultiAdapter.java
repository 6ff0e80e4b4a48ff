/*
 * Adapts many unrelated callback and helper interfaces through a single class: the constructor
 * fixes a numeric kind and a payload, and each method casts the payload to the type its role needs
 * and forwards the call. The roles seen here cover camera image and result forwarding, popup-menu
 * hover and selection, window insets and swipe-dismiss accessibility, premium-screen billing
 * callbacks, rewarded-ad callbacks, a consent map with a compact string form, Lottie's network
 * file cache and a static ad request. The payload is the only shared state, and kind only changes
 * behaviour in the constructors, onSuccess, createProvider and toString. Calling a method meant
 * for a different role fails on its cast, so each instance must be used only through the
 * interfaces that match its payload.
 */
package network;

import com.app.magnifier.magnifyingglass.R;

import app.callback.CameraImage;
import app.callback.ContextHolder;
import app.callback.SizedImage;
import app.callback.MultiRoleHandler;

import androidx.core.os.HandlerCompat;
import shared.DeferredTask;
import shared.AdErrors;
import shared.ImageDetails;
import kotlin.collections.CollectionsKt;

import capture.DeferredSurface;
import capture.Result;
import camera.TagSet;
import capture.ResultListener;

import imaging.ImageMetadata;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.network.FileExtension;

import analytics.ConsentType;
import analytics.ConsentSource;
import analytics.AnalyticsState;
import analytics.MultiTask;


import ads.AdLoadRequest;
import ads.AdFailure;

import app.interstitial.AdLoadListener;

import tasks.TaskHolder;

import billingclient.ProductDetails;

import mediation.AdCallback;
import mediation.RewardCallback;

import app.about.AboutFragment;
import app.about.PremiumFragment;
import app.args.SignalCallback;


import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.Purchase;
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.internal.ads.EC;
import com.google.android.gms.internal.ads.Gg;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.Zg;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.z9;
import com.google.android.gms.internal.ads.zD;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import menu.CascadingPopup;
import menu.ShownMenu;

import android.view.ViewParent;

import rewarded.RewardedAdHolder;

import session.SessionRegistry;
import session.SessionState;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import store.ItemBinding;

import di.InstanceProvider;
import di.AppServices;

import kotlin.jvm.internal.Intrinsics;
import adsclient.ClientFlags;

import adutil.JsonParams;
import adutil.Digests;
import adsutil.AdsExecutors;
import adsutil.AdsLog;

import callbacks.MultiCallback;
import com.airbnb.lottie.value.Keyframe;
import purchase.BillingListener;
import purchase.OfferUtil;
import adview.AdViewHost;
import signals.SignalResult;
import androidx.arch.core.util.Function;
import futures.FutureListener;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import quirks.QuirkSet;

public final class MultiAdapter implements Result, AnimatableValue, Function, OnSuccessListener<Object>, AccessibilityViewCommand, Zg, JsonParams, BillingListener, EC, OnApplyWindowInsetsListener, MenuItemHoverListener, MenuBuilder.Callback, BiddingTokenCallback, PAGRewardedAdInteractionListener, FutureListener, InstanceProvider {
    // Selects the role where several interfaces share one method.
    public final int kind;
    /**
     * Target of the current role; each method casts it to the type that role expects, so a
     * mismatched payload throws ClassCastException at the first cast.
     */
    public Object payload;

    /**
     * Generic constructor: the caller must pair kind with a payload of the type the intended
     * methods cast to.
     */
    public MultiAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Consent-map role (kind 3): the given entries are copied into a new EnumMap keyed by
     * ConsentType, so later changes to the argument map do not reach this instance, and
     * putConsent, putConsentFromCode and toString all work on the copy.
     */
    public MultiAdapter(EnumMap map) {
        this.kind = 3;
        this.payload = new EnumMap<>(ConsentType.class);
        ((EnumMap) this.payload).putAll(map);
    }

    /**
     * Kind 26 keeps whatever the quirk set returns for CaptureSessionOnClosedNotCalledQuirk.
     */
    public MultiAdapter(QuirkSet extensions) {
        this.kind = 26;
        this.payload = extensions.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * Kind 18 gets a Handler on the main looper that posts asynchronous messages; every other kind
     * starts with an empty ConsentType map ready for putConsent.
     */
    public MultiAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                this.payload = HandlerCompat.createAsync(Looper.getMainLooper());
                return;
            default:
                this.payload = new EnumMap<>(ConsentType.class);
        }
    }

    /**
     * Leaves payload null, so any method that casts and dereferences it throws
     * NullPointerException until payload is assigned.
     */
    public MultiAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public CameraImage getCurrentImage() {
        // Both image getters read from the wrapped B1_2 and go through toImageResult, so a null
        // image from it stays null.
        return toImageResult(((B1_2) payload).B());
    }
    @Override
    public CameraImage getLargeImage() {
        return toImageResult(((B1_2) payload).k());
    }
    /**
     * Wraps a camera image with its own width and height as the size, an empty tag set and the
     * timestamp from the image's info; for a 640 by 480 image the size is 640x480.
     */
    public static SizedImage toImageResult(CameraImage image) {
        if (image == null) {
            return null;
        }
        TagSet cropRect = TagSet.EMPTY;
        Size size = new Size(image.getWidth(), image.getHeight());
        return new SizedImage(image, size, new ImageMetadata(new ImageDetails(null, cropRect, image.getInfo().getTimestamp())));
    }

    @Override
    public void e(Object message) {
        // Holds the host's monitor for the u1 call, as w does, so these two methods never run u1
        // on the same host at the same time.
        cl host = (cl) this.payload;
        SignalResult event = (SignalResult) message;
        synchronized (host) {
            host.u1(new wq(18, event));
        }
    }

    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        // Writes a params object holding either the Base64 body or its digest, followed by
        // bodylength.
        jsonWriter.name("params").beginObject();
        byte[] bodyBytes = (byte[]) payload;
        int bodySize = bodyBytes.length;
        String bodyString = Base64.encodeToString(bodyBytes, 0);
        // The threshold tests the raw byte count, not the Base64 length: 9,999 bytes are written
        // inline as body, while 10,000 bytes are replaced by an MD5 digest of the Base64 text.
        if (bodySize < 10000) {
            jsonWriter.name("body").value(bodyString);
        } else {
            String md5 = Digests.hash(bodyString, "MD5");
            // When the digest comes back null neither body nor bodydigest is written, but
            // bodylength still is.
            if (md5 != null) {
                jsonWriter.name("bodydigest").value(md5);
            }
        }

        jsonWriter.name("bodylength").value(bodySize);
        jsonWriter.endObject();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Only a Toolbar parent can handle the item; any other parent, or none, yields false.
        ViewParent parent = ((ActionMenuView) this.payload).getParent();
        if (!(parent instanceof Toolbar)) {
            return false;
        }
        else {
            // The toolbar's menu hands the item to the toolbar, whose menu providers are tried in
            // order. The first one that handles it ends the search, and if none does the result is
            // false.
            return ((MenuBuilder) ((Toolbar) parent).getMenu()).performItemAction(item, 0);
        }
    }

    /**
     * Cancels only the delayed task that onItemHoverEnter posted with this menu as its token;
     * tasks for other menus stay queued.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menu);
    }
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup host = (CascadingPopup) this.payload;
        // A null token removes every pending callback and message on this handler, dropping any
        // hover task still waiting from an earlier item.
        host.handler.removeCallbacksAndMessages(null);
        ArrayList stack = host.shownMenus;
        int stackSize = stack.size();
        int foundIndex = -1;

        // Finds the hovered menu among the shown menus by identity; if it is not there nothing is
        // posted.
        for (int i = 0; i < stackSize; ++i) {
            ShownMenu shown = (ShownMenu) stack.get(i);
            if (menu == shown.menu) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex == -1) {
            return;
        }
        else {
            int nextIndex = foundIndex + 1;
            ShownMenu next = null;
            // next is the menu shown right after the hovered one, or null when the hovered menu is
            // the last entry in the list.
            if (nextIndex < stack.size()) {
                next = (ShownMenu) stack.get(nextIndex);
            }
            DeferredTask runnable = new DeferredTask(this, next, item, menu, 16, false);
            // The task is posted with the menu as its token, so onItemHoverExit(menu, ...) can
            // cancel it during the 200 ms wait.
            long runAtMillis = SystemClock.uptimeMillis() + 200L;
            host.handler.postAtTime(runnable, menu, runAtMillis);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Only kind 6 acts, resuming the delegate of the TaskHolder inside the callback; every
        // other kind ignores the result.
        switch (kind) {
            case 6:
                ((TaskHolder) ((MultiCallback) payload).target).delegate.resume();
            default:
                return;
        }
    }
    @Override
    public void onSkipped(String errMsg){
        // Like onInfo, this only checks its argument for null and does nothing else.
        Intrinsics.checkNotNullParameter(errMsg, "error");
    }
    @Override
    public void onInfo(String infoMsg){
        Intrinsics.checkNotNullParameter(infoMsg, "error");
    }
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu view's menu passes the mode change on to the callback set with setMenuCallbacks.
        MenuBuilder viewMenu = ((ActionMenuView) this.payload).peekMenu();
        if (viewMenu != null) {
            viewMenu.changeMenuMode();
        }
    }

    @Override
    public void E(String title, int type, String message, boolean dismissible) {
        // All four arguments are ignored; the only effect is calling L on the host's adView when
        // one is set.
        Gg listener = ((AdViewHost) this.payload).adView;
        if (listener != null) {
            listener.L();
        }
    }
    /**
     * This and the surface, size, format and close members below forward directly to the wrapped
     * B1_2 and keep no state of their own.
     */
    @Override
    public void cancel() {
        ((B1_2) this.payload).r();
    }
    @Override
    public Surface getSurface() {
        return ((B1_2) this.payload).b();
    }
    @Override
    public int getHeight() {
        return ((B1_2) this.payload).c();
    }
    @Override
    public void close() {
        ((B1_2) this.payload).close();
    }
    @Override
    public int getWidth() {
        return ((B1_2) this.payload).getWidth();
    }
    @Override
    public int getRawHeight() {
        return ((B1_2) this.payload).o();
    }
    @Override
    public void addListener(ResultListener listener, Executor executor) {
        // The listener is wrapped together with this adapter and handed to the B1_2 along with the
        // executor the caller chose.
        MultiRoleHandler handler = new MultiRoleHandler(3, this, listener);
        ((B1_2) this.payload).q(handler, executor);
    }
    @Override
    public void closeAll(Throwable throwable) {
        // Releases this session's surfaces and completes its closed signal, then does the same for
        // registered sessions listed before it, and finally drops it from the registry's closing
        // set; the throwable is not used.
        SessionState session = (SessionState) this.payload;

        synchronized (session.lock) {
            // surfaces is set to null after release while the lock is held, so a later call finds
            // nothing left to release.
            if (session.surfaces != null) {
                Iterator it = session.surfaces.iterator();

                while (it.hasNext()) {
                    DeferredSurface attachedSurface = (DeferredSurface) it.next();
                    attachedSurface.release();
                }

                session.surfaces = null;
            }
        }

        SessionRegistry registry = session.registry;
        // The closed signal is completed after the session lock has been released.
        session.closedSignal.complete();
        Iterator sessionIterator = registry.getSessions().iterator();

        // Walks the registry's sessions in order and stops on reaching this one, so sessions
        // listed after it are untouched; if this session is absent, every listed session is
        // closed.
        while (sessionIterator.hasNext()) {
            SessionState other = (SessionState) sessionIterator.next();
            if (other == session) {
                break;
            }

            synchronized (other.lock) {
                if (other.surfaces != null) {
                    Iterator it = other.surfaces.iterator();

                    while (it.hasNext()) {
                        DeferredSurface surface = (DeferredSurface) it.next();
                        surface.release();
                    }
                    other.surfaces = null;
                }
            }

            other.closedSignal.complete();
        }

        // The registry lock is taken only after every session lock has been released, so here it
        // is never held together with one.
        synchronized (registry.lock) {
            registry.closing.remove(session);
        }

    }

    @Override
    public int getFormat() {
        return ((B1_2) this.payload).y();
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.payload;
        // A view the behavior will not dismiss reports the command as not handled.
        if (behavior.canSwipeDismissView(view)) {
            // The behavior's own dismiss action (set on the view when the behavior lays it out)
            // slides the view out by its width in its swipe direction and makes it transparent.
            return ViewCompat.performAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS.getId(), null);
        }
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) this.payload;
        // Insets equal to the last ones seen are not dispatched again; in both cases the same
        // insets object is returned unchanged.
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            // The layout (fitting system windows) stores the insets, draws its status bar
            // background only with a top inset, hands the insets to the children's behaviors and
            // requests a layout.
            ViewCompat.dispatchApplyWindowInsets(layout, insets);
        }
        return insets;
    }

    @Override
    public void onBillingReady() {
        // Throws through the Kotlin helper if billingManager was never set; otherwise it requests
        // details for the single product id unlimited_zoom.
        Log.d("PremiumFragment", "Billing ready");
        ItemBinding binding = ((PremiumFragment) this.payload).billingManager;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        binding.queryProducts(CollectionsKt.listOf("unlimited_zoom"));
    }
    @Override
    public void onProductDetails(List products) {
        Intrinsics.checkNotNullParameter(products, "productDetails");

        // Only the first product's offers are used: an empty product list, or a product whose
        // offers are null, yields an empty offer list, while the view model still receives every
        // product.
        ProductDetails productDetails = (ProductDetails) CollectionsKt.firstOrNull(products);
        List offerTokens;
        if (productDetails != null) {
            offerTokens = OfferUtil.offersOf(productDetails);
        } else {
            offerTokens = null;
        }

        if (offerTokens == null) {
            offerTokens = CollectionsKt.emptyList();
        }

        PremiumFragment container = (PremiumFragment) this.payload;
        container.getMainViewModel().updateProducts(products, offerTokens);
    }
    @Override
    public void onPurchasesUpdated(List purchases) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
    }
    @Override
    public void onPurchaseFinished(Purchase purchase) {
        PremiumFragment controller = (PremiumFragment) this.payload;
        // A fragment no longer attached to an activity ignores the result; otherwise the
        // activity's top back-stack entry is popped.
        if (controller.getActivity() == null) {
            return;
        }
        androidx.fragment.app.FragmentActivity host = controller.getActivity();
        androidx.fragment.app.FragmentActivity owner;
        if (host == null) {
            owner = null;
        } else {
            owner = host;
        }

        if (owner != null) {
            androidx.fragment.app.FragmentManager fragmentManager = owner.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }
    @Override
    public void onPurchaseCanceled(Purchase purchase) {
    }
    @Override
    public void onLoadFailed(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("PremiumFragment", "Failed: ".concat(error));
        PremiumFragment controller = (PremiumFragment) this.payload;
        // requireContext and requireActivity throw when the fragment is detached, so this callback
        // has to arrive while it is attached; it then shows the toast and pops the back stack.
        Toast.makeText(controller.requireContext(), controller.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        controller.requireActivity().getSupportFragmentManager().popBackStack();
    }
    @Override
    public List getKeyframes() {
        // Returns the stored list itself, so changes made by the caller affect this value.
        return (ArrayList) this.payload;
    }
    @Override
    public boolean isStatic() {
        ArrayList list = (ArrayList) this.payload;
        // Static only with exactly one keyframe that is itself static; an empty list or two or
        // more frames give false.
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }
    @Override
    public BaseKeyframeAnimation createAnimation() {
        ArrayList list = (ArrayList) payload;
        // The list must not be empty. A static first frame selects PointKeyframeAnimation; otherwise
        // PathKeyframeAnimation is used.
        return (BaseKeyframeAnimation) (((Keyframe) list.get(0)).isStatic() ? new PointKeyframeAnimation(list) : new PathKeyframeAnimation(list));
    }

    @Override
    public Object createProvider() {
        switch (this.kind) {
            case 27:
                // Kind 27 wraps another adapter whose payload is the Application, and builds a new
                // AppServices on every call.
                Application application = (Application) ((MultiAdapter) this.payload).payload;
                return new AppServices(application);
            default:
                // Every other kind hands back the payload itself as the instance.
                return this.payload;
        }
    }
    @Override
    public Object apply(Object unused) {
        androidx.fragment.app.Fragment fragment = (AboutFragment) this.payload;
        Object host = fragment.getHost();
        // Uses the host owner's registry when the host has one, and otherwise the activity's.
        return host instanceof androidx.activity.result.ActivityResultRegistryOwner ? ((androidx.activity.result.ActivityResultRegistryOwner) host).getActivityResultRegistry() : fragment.requireActivity().getActivityResultRegistry();
    }

    @Override
    public void onAdDismissed() {
        // Each rewarded-ad callback here does nothing when no callback is set on the holder.
        AdCallback listener = ((RewardedAdHolder) this.payload).callback;
        if (listener != null) {
            listener.onClosed();
        }
    }
    @Override
    public void onUserEarnedRewardFail(int errorCode, String errorMsg) {
        // Only logs an error built from the code and message; no callback is notified.
        AdFailure error = AdErrors.create(errorCode, "Failed to reward user: " + errorMsg);
        Log.d(PangleMediationAdapter.TAG, error.toString());
    }
    @Override
    public void onAdClicked() {
        AdCallback listener = ((RewardedAdHolder) this.payload).callback;
        if (listener != null) {
            listener.reportClick();
        }
    }
    @Override
    public void onUserEarnedReward(PAGRewardItem rewardItem) {
        RewardCallback listener = ((RewardedAdHolder) this.payload).callback;
        if (listener != null) {
            listener.onRewarded();
        }
    }
    @Override
    public void onBiddingTokenCollected(String token) {
        SignalCallback holder = (SignalCallback) this.payload;
        // The token is passed on through the holder; a RemoteException from that call is logged
        // and swallowed rather than rethrown.
        try {
            ((gd) ((bx) holder).b).y(token);
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
    }
    @Override
    public void onAdShowed() {
        AdCallback listener = ((RewardedAdHolder) this.payload).callback;
        if (listener != null) {
            // Opened is reported before the impression.
            listener.onOpened();
            ((RewardedAdHolder) this.payload).callback.reportImpression();
        }
    }
    @Override
    public void w(Throwable throwable) {
        // Passes only the throwable's message, which may be null, on to u1 under the host's
        // monitor.
        cl host = (cl) this.payload;
        String message = throwable.getMessage();
        synchronized (host) {
            host.u1(new zD(message, 6));
        }
    }

    @Override
    public String toString() {
        // Only kind 3 has its own encoding; other kinds fall back to the default Object text.
        switch (this.kind) {
            case 3:
                // A leading "1" followed by the source code of every consent type.
                StringBuilder builder = new StringBuilder("1");
                ConsentType[] types = ConsentType.values();
                int len = types.length;

                // Iterates in ConsentType declaration order, so the result holds one code per type
                // after the leading 1, and a type with no entry contributes UNSET's code.
                for (int i = 0; i < len; ++i) {
                    ConsentType type = types[i];
                    ConsentSource value = (ConsentSource) ((EnumMap) this.payload).get(type);
                    if (value == null) {
                        value = ConsentSource.UNSET;
                    }
                    builder.append(value.code);
                }

                return builder.toString();
            default:
                return super.toString();
        }
    }

    public boolean shouldLog() {
        AnalyticsState state = (AnalyticsState) this.payload;
        // True only when label is null or empty and the log's tag is loggable at level 3
        // (Log.DEBUG); requireInitialized runs before the tag is read.
        if (TextUtils.isEmpty(state.label)) {
            AnalyticsState.requireInitialized(state.log);
            if (Log.isLoggable(state.log.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }
    public void putConsentFromCode(ConsentType type, int code) {
        ConsentSource source = ConsentSource.UNSET;
        // Codes map as 0 and -20 to API, 30 to INITIALIZATION, -30 to TCF and -10 to MANIFEST; any
        // other code, such as 15, stores UNSET.
        switch (code) {
            case 0:
                source = ConsentSource.API;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            default:
                switch (code) {
                    case -30:
                        source = ConsentSource.TCF;
                        break;
                    case -20:
                        source = ConsentSource.API;
                        break;
                    case -10:
                        source = ConsentSource.MANIFEST;
                }
        }

        ((EnumMap) this.payload).put(type, source);
    }
    public void putConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) this.payload).put(type, source);
    }

    /**
     * Checks the final JSON name, then ZIP, then GZIP, and returns the first file that exists, or
     * null if none does; names carrying the .temp marker from writeToCache are not checked.
     */
    public File findCachedFile(String cacheKey) {
        File file = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        else {
            File zip = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.ZIP, false));
            if (zip.exists()) {
                return zip;
            }
            else {
                File gzip = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, FileExtension.GZIP, false));
                if (gzip.exists()) {
                    return gzip;
                }
            }

            return null;
        }
    }
    public File getNetworkCacheDir() {
        ContextHolder holder = (ContextHolder) this.payload;
        Context context = holder.context;
        File cache = new File(context.getCacheDir(), "lottie_network_cache");
        // A regular file occupying the directory name is deleted and the directory is created if
        // missing, on every call, so a cleared cache folder is rebuilt on the next lookup.
        if (cache.isFile()) {
            cache.delete();
        }

        if (!cache.exists()) {
            cache.mkdirs();
        }

        return cache;
    }
    public File writeToCache(String cacheKey, InputStream inputStream, FileExtension fileExtension) throws IOException {
        // Writes under the temporary name, so findCachedFile does not see this file, and returns
        // that temporary file.
        String filename = cacheFileName(cacheKey, fileExtension, true);
        File file = new File(this.getNetworkCacheDir(), filename);

        try {
            FileOutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1; the inner finally closes the output
                // and the outer one closes the input even when the copy or the open fails.
                byte[] buffer = new byte[1024];

                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }

        return file;
    }
    public static String cacheFileName(String cacheKey, FileExtension fileExtension, boolean includesTmpExt) {
        String extension = fileExtension.extension;
        if (includesTmpExt) {
            // With the temporary flag the marker goes before the extension, so the name ends in
            // .temp followed by the real extension.
            extension = ".temp".concat(extension);
        }
        // Strips every run of non-word characters, that is anything other than letters, digits and
        // underscore, so a URL keeps only its alphanumeric parts.
        String sanitizedKey = cacheKey.replaceAll("\\W+", "");
        // With the 13-character lottie_cache_ prefix a name never exceeds 255 characters; a
        // five-character extension allows a 237-character key, or 232 with the .temp marker.
        int maxLength = 242 - extension.length();
        if (sanitizedKey.length() > maxLength) {
            MessageDigest digest;
            try {
                // Without MD5 the key is cut to the limit instead of hashed.
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                sanitizedKey = sanitizedKey.substring(0, maxLength);
                return "lottie_cache_" + sanitizedKey + extension;
            }

            // getBytes uses the platform default charset; the 16 digest bytes turn into a
            // 32-character hex key.
            byte[] md5Bytes = digest.digest(sanitizedKey.getBytes());
            StringBuilder md5Builder = new StringBuilder();
            int count = md5Bytes.length;

            for (int index = 0; index < count; ++index) {
                byte b2 = md5Bytes[index];
                // A byte formatted with %02x always gives two lowercase hex digits, negative
                // values included, so 16 digest bytes become 32 characters.
                md5Builder.append(String.format("%02x", b2));
            }
            sanitizedKey = md5Builder.toString();
        }

        return "lottie_cache_" + sanitizedKey + extension;
    }

    public static void requestAd(Context context, AdLoadRequest adRequest, AdLoadListener loadCallback) {
        // z9.a(context) runs first on every path before any flag is read.
        z9.a(context);
        if ((Boolean) X9.j.r()) {
            u9 flag = z9.oc;
            // When both flags are true the load runs on the background executor and this method
            // returns at once.
            if ((Boolean) ClientFlags.INSTANCE.values.read(flag)) {
                AdsExecutors.background.execute(new MultiTask(context, adRequest, loadCallback, 15));
                return;
            }
        }

        // Otherwise the load starts directly on the caller's thread with the request's data and
        // the same callback.
        new Md(0, context, adRequest.data).m(loadCallback);
    }
}
