/*
 * Handles an ad load failure in one of three ways, chosen by kind. It either logs the error and
 * starts a refresh coroutine for the activity, logs it and dismisses a bottom sheet, or turns the
 * error into a message with jo.i4 and passes it to the target's f4.
 */
package app.about;

import ads.AdError;
import ads.AdEventListener;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import com.app.magnifier.magnifyingglass.ui.MainActivity;
import com.google.android.gms.internal.ads.jo;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind decides how target is read: 0 means a MainActivity, 1 a BottomSheetDialog, and anything else a
 * jo. A mismatched target throws ClassCastException on the first load failure.
 */
public final class AdLoadCallback extends AdEventListener {
    public final Object target;
    public final int kind;

    public AdLoadCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public AdLoadCallback(jo target) {
        super();
        this.kind = 2;
        // Only this constructor rejects a null target; the two-argument one stores whatever it is
        // given.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        switch (kind){
            case 0:
                Log.e("AdLoader", "Ad failed to load: " + error.message);
                MainActivity activity = (MainActivity) target;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed instead of outliving the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedRefreshCoroutine(activity));
                break;
            case 1:
                Log.e("AdMobBanner", "Native Ad failed: " + error.message);
                ((BottomSheetDialog) target).dismiss();
                break;
            default:
                String message = jo.i4(error);
                ((jo) target).f4(message);
                break;
        }
    }
}
