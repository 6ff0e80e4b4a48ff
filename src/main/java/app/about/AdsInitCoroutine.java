/*
 * A coroutine body that starts the AdsManager singleton once, with the activity as context. invoke
 * builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend claims the
 * initialization under initLock. Under settingsLock it then wires the client, picks the thread
 * that runs initialize, and creates the interstitial, rewarded and app-open loaders.
 */
package app.about;

import ads.AdKind;

import adsclient.AdsClient;
import adsclient.AdsManager;
import adsclient.ClientFlags;
import adsclient.FormatLoader;
import adsclient.InitListener;
import adsclient.InitTask;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.os.RemoteException;

import kotlinx.coroutines.CoroutineScope;

import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.xc;
import com.google.android.gms.internal.ads.z9;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity activity, Continuation continuation) {
        // The arity 2 matches the Function2 contract, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // create returns a new instance bound to the given continuation, so each invocation runs
        // on its own copy with the same activity.
        AdsInitCoroutine coroutine = (AdsInitCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so Unit can be returned directly after it finishes.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsInitCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This is the standard SuspendLambda entry step: a failed resume value is rethrown before
        // any work starts.
        ResultKt.throwOnFailure(obj);
        MainActivity activity = this.activity;
        AdsManager manager = AdsManager.getInstance();
        // The check and the flag are set together under initLock. Only the first caller gets past
        // this point. Concurrent or later callers return at once, even while the first caller is
        // still initializing.
        synchronized (manager.initLock) {
            if (manager.initializing || manager.initialized) {
                return Unit.INSTANCE;
            }
            manager.initializing = true;
        }
        synchronized (manager.settingsLock) {
            try {
                manager.ensureClient(activity);
                AdsClient client = manager.client;
                // ensureClient can leave client null, so the init listener and the adapter creator
                // are only attached when a client exists.
                if (client != null) {
                    client.setInitListener(new InitListener(manager));
                    manager.client.setAdapterCreator(new xc());
                }
                manager.configuration.getClass();
                manager.configuration.getClass();
            } catch (RemoteException exception) {
                AdsLog.error("MobileAdsSettingManager initialization failed", exception);
            }
            z9.a(activity);
            // Both offloaded paths also need the ClientFlags value read at z9.nc to be true. X9.a
            // leads to the background executor with InitTask mode 1, and X9.b to the secondary
            // executor with mode 0. Otherwise initialize runs right here, while settingsLock is
            // held.
            if (((Boolean) X9.a.r()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.values.read(z9.nc)).booleanValue()) {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitTask(manager, 1));
            } else if (((Boolean) X9.b.r()).booleanValue() && ((Boolean) ClientFlags.INSTANCE.values.read(z9.nc)).booleanValue()) {
                AdsExecutors.secondary.execute(new InitTask(manager, 0));
            } else {
                AdsLog.debug("Initializing on calling thread");
                manager.initialize();
            }
            // The three loaders are created on this thread whichever path started initialization.
            // They replace any loaders already stored on the manager.
            manager.interstitialLoader = new FormatLoader(activity, AdKind.INTERSTITIAL);
            manager.rewardedLoader = new FormatLoader(activity, AdKind.REWARDED);
            manager.appOpenLoader = new FormatLoader(activity, AdKind.APP_OPEN_AD);
        }
        return Unit.INSTANCE;

    }
}
