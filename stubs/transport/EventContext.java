// Stand-in for datatransport's TransportContext: backend name, priority and extras.
package transport;

import priority.EventPriority;

public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    EventContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String backendName;
        public EventPriority priority;
        public byte[] extras;

        public Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        public EventContext build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing backendName or priority");
            }
            return new EventContext(backendName, priority, extras);
        }
    }
}
