// Stand-in for datatransport's SynchronizationGuard.CriticalSection: one database action.
package guard;

public interface Sink {
    Object runDatabaseAction();
}
