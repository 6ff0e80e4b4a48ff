// Stand-in for datatransport's SQLiteEventStore.Metadata (private there): one name/value row of event_metadata.
package eventstore;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
