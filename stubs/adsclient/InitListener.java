// Stand-in for GMA's internal initialisation listener: marks the manager initialised.
package adsclient;

public final class InitListener {
    private final AdsManager manager;

    public InitListener(AdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        synchronized (manager.initLock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
