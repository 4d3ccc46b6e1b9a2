/*
 * Adapts the callback-based platform TopicsManager to a suspend call. The request is converted
 * first, then getTopics is awaited inside a cancellable coroutine. Each platform topic is copied
 * into a TopicData of the returned TopicsResponse.
 */
package ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import androidx.fragment.app.b0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.OutcomeReceiverAdapter

/**
 * Implementation of the topics manager backed by the platform TopicsManager.
 */
@SuppressLint("NewApi")
open class TopicsManagerImpl(manager: TopicsManager) : b0_2() {
    @JvmField
    val manager: TopicsManager

    /**
     * Implementation of the getTopics API.
     */
    override suspend fun i(request: TopicsRequest): TopicsResponse {
        val getTopicsRequest: GetTopicsRequest = buildRequest(request)
        // Runnable::run is a direct executor, so the outcome callback runs on whatever thread
        // delivers it, before this coroutine resumes.
        val response: GetTopicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            manager.getTopics(getTopicsRequest, Runnable::run, OutcomeReceiverAdapter.asOutcomeReceiver(continuation))
        }
        val topics = ArrayList<TopicData>()
        for (topic in response.topics) {
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            val topicId = topic.topicId
            topics.add(TopicData(topicId, taxonomyVersion, modelVersion))
        }
        return TopicsResponse(topics)
    }

    /**
     * Only the ads SDK name is carried over. The method is open, so a subclass may change how the
     * platform request is built.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
                .setAdsSdkName(request.adsSdkName)
                .build()
    }

    init {
        this.manager = manager
    }
}
