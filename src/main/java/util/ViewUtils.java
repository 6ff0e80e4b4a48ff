package util;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The app's click helper, applied to a view right before its click listener is set: the view dims
 * while pressed, and a second tap within 500 ms of the last one is swallowed.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void applyClickEffect(View view) {
        final long[] lastUp = {0L};
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.6f);
                    return false;
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1f);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastUp[0] < 500L) {
                        // Turned into a cancel, the tap clears the pressed state but clicks nothing.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    } else {
                        lastUp[0] = now;
                    }
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    return false;
                default:
                    return false;
            }
        });
    }
}
