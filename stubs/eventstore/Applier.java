// Stand-in for datatransport's SQLiteEventStore.Function (package-private there): work done with the open database.
package eventstore;

public interface Applier {
    Object applyEventMetadata(Object database);
}
