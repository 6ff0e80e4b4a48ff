// Stand-in for datatransport's SQLiteEventStore.Function: work done with the open database.
package eventstore;

public interface Applier {
    Object applyEventMetadata(Object database);
}
