package guard;

/** Stand-in for datatransport's SynchronizationGuard.CriticalSection: one database action. */
public interface Sink {
    Object runDatabaseAction();
}
