package app.topics.fetch

import E3.n0_2

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import kotlinx.coroutines.suspendCancellableCoroutine

/** Topics API 호출 매니저. */
abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    // request 값은 요청 생성에 사용되지 않음
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        n0_2.h(n0_2.g()).build()

    /**
     * Keeps each topic's taxonomy version, model version and id, in response order.
     */
    open fun toTopicsList(response: GetTopicsResponse): TopicsResult =
        TopicsResult(response.topics.map { TopicEntry(it.taxonomyVersion, it.modelVersion, it.topicId) })

    /**
     * Builds the request first, then suspends until the TopicsManager callback resumes the
     * continuation; cancelling the coroutine ends the wait with a CancellationException.
     */
    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val builtRequest = buildRequest(request)

        val response = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(
                builtRequest,
                Q0.c_2(0),
                p0.b_2(cont)
            )
        }

        return toTopicsList(response)
    }
}
