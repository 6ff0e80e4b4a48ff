package app.topics.coroutine

import topics.TopicsRequest
import topics.TopicsResult

/** 코루틴에서 Topics API를 호출. */
suspend fun fetchTopicsCoroutine(wrapper: TopicsClient, request: TopicsRequest): TopicsResult {
    // Suspends until the fetcher's callback delivers a result; this function only delegates.
    return wrapper.fetcher.getTopics(request)
}
