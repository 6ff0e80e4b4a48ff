// Stand-in for androidx.privacysandbox's GetTopicsResponse.
package topics;

import java.util.List;

public final class TopicsResult {
    public final List<TopicEntry> topics;

    public TopicsResult(List<TopicEntry> topics) {
        this.topics = topics;
    }
}
