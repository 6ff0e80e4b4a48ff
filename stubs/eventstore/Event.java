// Stand-in for datatransport's PersistedEvent: a stored event with its row id and context.
package eventstore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import transport.EventContext;

public final class Event {
    public final long id;
    public final EventContext context;
    public final Record record;

    public Event(long id, EventContext context, Record record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }

    /** Stand-in for datatransport's EventInternal: transport name, payload and metadata. */
    public static final class Record {
        public final String transportName;
        public final byte[] payload;
        public final Map<String, String> metadata;

        public Record(String transportName, byte[] payload, Map<String, String> metadata) {
            this.transportName = transportName;
            this.payload = payload;
            this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
        }

        public Builder toBuilder() {
            return new Builder(this);
        }

        public static final class Builder {
            private final Record source;
            private final Map<String, String> metadata;

            Builder(Record source) {
                this.source = source;
                this.metadata = new LinkedHashMap<>(source.metadata);
            }

            public Builder addMetadata(String name, String value) {
                metadata.put(name, value);
                return this;
            }

            public Record build() {
                return new Record(source.transportName, source.payload, metadata);
            }
        }
    }
}
