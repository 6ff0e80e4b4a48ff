// Stand-in for the measurement logger state: a label and the log it writes to.
package analytics;

public class AnalyticsState {
    public CharSequence label;
    public LogTag log;

    /** Throws when the log has not been set up yet. */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The log's tag holder. */
    public static class LogTag {
        private final String tag;

        public LogTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
