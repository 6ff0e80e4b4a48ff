// Stand-in for CameraX's Logger (not served).
package app.callback;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
