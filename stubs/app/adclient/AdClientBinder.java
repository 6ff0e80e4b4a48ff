package app.adclient;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.AdFailure;

/**
 * Stand-in for GMA's interstitial ad-manager binder: holds the content callback; show plays the ad
 * once (the user closes it at once, on the main looper), a second show fails.
 */
public class AdClientBinder {
    private ContentListenerWrapper listener;
    private boolean shown;

    public void setContentListener(ContentListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        ContentListenerWrapper target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                target.listener.onAdShowFailed(new AdFailure(1, "The ad has already been shown."));
            } else {
                target.listener.onAdDismissed();
            }
        });
    }
}
