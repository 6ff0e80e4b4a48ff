package app.about;

import android.view.View;

import com.app.magnifier.magnifyingglass.ui.MainActivity;

import kotlin.Unit;

/**
 * Runs when the start loading bar is full: hides the bar and, for users without pro, shows the
 * interstitial if one is ready.
 */
public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final boolean isPro;
    public final int kind;

    public MainActivityTask(MainActivity activity, boolean isPro, int kind) {
        this.activity = activity;
        this.isPro = isPro;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.loadingProgress.setVisibility(View.GONE);
        if (!isPro) {
            activity.adViewModel.getValue().showAd(activity, () -> Unit.INSTANCE);
        }
    }
}
