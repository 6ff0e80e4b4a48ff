package eventstore;

/** Stand-in for datatransport's SQLiteEventStore.Function: work done with the open database. */
public interface Applier {
    Object applyEventMetadata(Object database);
}
