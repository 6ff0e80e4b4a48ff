package app.topics.coroutine

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

/** 코루틴에서 Topics API를 호출. */
suspend fun fetchTopicsCoroutine(wrapper: TopicsClient, request: GetTopicsRequest): GetTopicsResponse {
    // Suspends until the fetcher's callback delivers a result; this function only delegates.
    return wrapper.fetcher.getTopics(request)
}
