package app.topics.fetch

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import topics.TopicEntry
import topics.TopicsRequest
import topics.TopicsResult

import kotlinx.coroutines.suspendCancellableCoroutine

/** Topics API 호출 매니저. */
abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    // request 값은 요청 생성에 사용되지 않음
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().build()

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
                cont.asOutcomeReceiver()
            )
        }

        return toTopicsList(response)
    }
}
