// Stand-in for Lottie's default network-cache provider lambda: it holds the context whose cache
// directory keeps the network cache.
package app.callback;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
