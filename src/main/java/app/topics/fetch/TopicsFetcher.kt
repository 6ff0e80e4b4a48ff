package app.topics.fetch

import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic

import kotlinx.coroutines.suspendCancellableCoroutine

/** Topics API 호출 매니저. */
abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {

    // request 값은 요청 생성에 사용되지 않음
    open fun buildRequest(request: GetTopicsRequest): android.adservices.topics.GetTopicsRequest =
        android.adservices.topics.GetTopicsRequest.Builder().build()

    /**
     * Keeps each topic's taxonomy version, model version and id, in response order.
     */
    open fun toTopicsList(response: android.adservices.topics.GetTopicsResponse): GetTopicsResponse =
        GetTopicsResponse(response.topics.map { Topic(it.taxonomyVersion, it.modelVersion, it.topicId) })

    /**
     * Builds the request first, then suspends until the TopicsManager callback resumes the
     * continuation; cancelling the coroutine ends the wait with a CancellationException.
     */
    open suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse {
        val builtRequest = buildRequest(request)

        val response = suspendCancellableCoroutine<android.adservices.topics.GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(
                builtRequest,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }

        return toTopicsList(response)
    }
}
