// Stand-in for GMA's settings-manager client: initialize ends on the main looper and tells the
// init listener.
package adsclient;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.xc;

public final class AdsClient {
    public final Context context;
    private InitListener initListener;
    private xc adapterCreator;

    public AdsClient(Context context) {
        this.context = context;
    }

    public void setInitListener(InitListener listener) throws RemoteException {
        this.initListener = listener;
    }

    public void setAdapterCreator(xc creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    public void initialize() {
        InitListener listener = initListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitialized);
        }
    }
}
