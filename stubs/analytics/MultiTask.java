// Stand-in for GMA's background ad-load task (kind 15): runs the same load as the calling-thread
// path, on the thread that runs it.
package analytics;

import android.content.Context;

import ads.AdLoadRequest;
import app.interstitial.AdLoadListener;

import com.google.android.gms.internal.ads.Md;

public final class MultiTask implements Runnable {
    private final Context context;
    private final AdLoadRequest request;
    private final AdLoadListener callback;

    public MultiTask(Context context, AdLoadRequest request, AdLoadListener callback, int kind) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Md(0, context, request.data).m(callback);
    }
}
