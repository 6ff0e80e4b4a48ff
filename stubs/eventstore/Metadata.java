// Stand-in for datatransport's event metadata entry: one name/value row of event_metadata.
package eventstore;

public final class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
