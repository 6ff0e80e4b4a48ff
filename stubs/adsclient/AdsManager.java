// Stand-in for GMA's MobileAds settings manager: the one SDK-wide state of initialisation, the
// client it talks to and the preloaders of the full-screen formats.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

public final class AdsManager {
    private static AdsManager instance;
    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public AdsClient client;
    public final Object configuration = new Object();
    public FormatLoader interstitialLoader;
    public FormatLoader rewardedLoader;
    public FormatLoader appOpenLoader;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /** Tests start from an SDK that was never initialised. */
    public static synchronized void reset() {
        instance = null;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (client == null) {
            client = new AdsClient(context.getApplicationContext());
        }
    }

    public void initialize() {
        client.initialize();
    }
}
