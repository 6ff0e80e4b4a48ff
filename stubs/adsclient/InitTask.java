// Stand-in for GMA's background initialisation task (kinds 0 and 1 differ only in their thread).
package adsclient;

public final class InitTask implements Runnable {
    private final AdsManager manager;

    public InitTask(AdsManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initialize();
    }
}
