package topics;

import java.util.List;

/** Stand-in for androidx.privacysandbox's GetTopicsResponse. */
public final class TopicsResult {
    public final List<TopicEntry> topics;

    public TopicsResult(List<TopicEntry> topics) {
        this.topics = topics;
    }
}
