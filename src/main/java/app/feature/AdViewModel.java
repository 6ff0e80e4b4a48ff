package app.feature;

import app.adclient.AdClientBinder;
import app.adclient.ContentListenerWrapper;
import app.adlog.AdLog;
import app.ads.RequestBuilder;
import app.ads.RequestOptions;
import app.functions.Action;
import app.interstitial.FullScreenAd;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.I_2;
import androidx.lifecycle.e0_2;

import com.google.android.gms.internal.ads.Vb;

/**
 * Holds at most one loaded interstitial. adReady and adReadyState are the same object.
 */
public final class AdViewModel extends e0_2 {
    public final I_2 adReadyState = new I_2(Boolean.FALSE);
    public final I_2 adReady = this.adReadyState;
    public FullScreenAd interstitialAd;

    public final void loadAd(Context context) {
        RequestBuilder requestBuilder = new RequestBuilder(3);
        // The callback stores the ad when loading finishes, replacing any ad stored by then.
        FullScreenAd.load(context, "YOUR_AD_UNIT_ID", new RequestOptions(requestBuilder), new AdLoadCallback(this));
    }

    public final void showAd(Activity activity, Action onDismissed) {
        // With no ad ready, a load is started and the caller's action runs immediately instead of
        // waiting.
        if (this.interstitialAd == null) {
            Log.d("AdMob", "Ad not ready.");
            this.loadAd(activity);
            onDismissed.invoke();
            return;
        }
        AdShowCallback dismissCallback = new AdShowCallback(this, activity, onDismissed);
        try {
            AdClientBinder client = ((Vb) this.interstitialAd).c;
            if (client != null) {
                client.setContentListener(
                        new ContentListenerWrapper(dismissCallback)
                );
            }
        } catch (RemoteException remoteException) {
            // A failed listener registration is only logged, and the ad is still shown.
            AdLog.warn("#007 Could not call remote method.", remoteException);
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.show(activity);
        }
        // Clearing the ad means each loaded ad is shown at most once.
        this.interstitialAd = null;
        this.adReadyState.j(Boolean.FALSE);
    }
}
