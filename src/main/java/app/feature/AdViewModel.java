/*
 * Holds one interstitial ad and its readiness flag. loadAd requests an ad, and AdLoadCallback
 * writes the outcome back here. showAd attaches an AdShowCallback to the ad, shows it and clears
 * the field, so a loaded ad is shown at most once and the next load starts from the show callback.
 */
package app.feature;

import app.adclient.AdClientBinder;
import app.adclient.ContentListenerWrapper;
import adsutil.AdsLog;
import ads.AdLoadRequest;
import app.ads.RequestBuilder;
import app.interstitial.FullScreenAd;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.Vb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdViewModel extends ViewModel {
    public final MutableLiveData<Boolean> adReadyState = new MutableLiveData<>(Boolean.FALSE);
    /**
     * adReady is the same LiveData instance as adReadyState, exposed under a second name for
     * observers.
     */
    public final MutableLiveData<Boolean> adReady = this.adReadyState;
    public FullScreenAd interstitialAd;

    public final void loadAd(Context context) {
        RequestBuilder requestBuilder = new RequestBuilder(3);
        FullScreenAd.load(context, "YOUR_AD_UNIT_ID", new AdLoadRequest(requestBuilder), new AdLoadCallback(this));
    }

    public final void showAd(Activity activity, Function0<Unit> onDismissed) {
        // Without a loaded ad, a load is started and onDismissed runs at once, so the caller is
        // never left waiting for an ad to close.
        if (this.interstitialAd == null) {
            Log.d("AdMob", "Ad not ready.");
            this.loadAd(activity);
            onDismissed.invoke();
            return;
        }
        // The show callback is attached to the client binder read from the ad before show is
        // called. A RemoteException during attachment is only logged, and the ad is still shown.
        AdShowCallback dismissCallback = new AdShowCallback(this, activity, onDismissed);
        try {
            AdClientBinder client = ((Vb) this.interstitialAd).c;
            if (client != null) {
                client.setContentListener(
                        new ContentListenerWrapper(dismissCallback)
                );
            }
        } catch (RemoteException remoteException) {
            AdsLog.warn("#007 Could not call remote method.", remoteException);
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.show(activity);
        }
        // The ad is dropped right after show so it cannot be shown twice, and the flag stays false
        // until the next load finishes.
        this.interstitialAd = null;
        this.adReadyState.setValue(Boolean.FALSE);
    }
}
