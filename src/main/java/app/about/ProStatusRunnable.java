/*
 * Pushes the pro and auto-renew flags into the zoom view model's LiveData and logs both values.
 */
package app.about;

import android.util.Log;

import com.app.magnifier.magnifyingglass.ui.MainActivity;

public final class ProStatusRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean isAutoRenew;
    public final boolean isPro;

    public ProStatusRunnable(MainActivity activity, boolean isPro, boolean isAutoRenew) {
        this.activity = activity;
        this.isPro = isPro;
        this.isAutoRenew = isAutoRenew;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        boolean isPro = this.isPro;
        boolean isAutoRenew = this.isAutoRenew;
        // LiveData.setValue must be called on the main thread, so this runnable has to run there.
        activity.getZoomViewModel().proVersionLiveData.setValue(isPro);
        activity.getZoomViewModel().autoRenewLiveData.setValue(isAutoRenew);
        Log.d("MainActivity_OnCreate", "isPro=" + isPro + ", isAutoRenew=" + isAutoRenew);
    }
}
