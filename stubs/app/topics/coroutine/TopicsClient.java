// Stand-in for androidx.privacysandbox's TopicsManagerFutures implementation: holds the fetcher.
package app.topics.coroutine;

import app.topics.fetch.TopicsFetcher;

public final class TopicsClient {
    public final TopicsFetcher fetcher;

    public TopicsClient(TopicsFetcher fetcher) {
        this.fetcher = fetcher;
    }
}
