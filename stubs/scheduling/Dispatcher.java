// Stand-in for datatransport's Uploader, whose stores are private there: the event store and the
// client-health metrics store.
package scheduling;

import eventstore.Store;

public final class Dispatcher {
    public final Store eventStore;
    public final Store metricsStore;

    public Dispatcher(Store eventStore, Store metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
