/*
 * Turns the callback-based TopicsManager call into a suspending getTopics. It builds a platform
 * request from the app-level request, suspends until the manager reports a result or an error, and
 * maps each returned topic to a TopicItem. Subclasses may override buildRequest to set more
 * request fields.
 */
package app.topic

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import app.executor.TopicsExecutor
import app.provider.TopicsProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsSource(
    private val mTopicsManager: TopicsManager
) : TopicsProvider(){
    override suspend fun getTopics(request: TopicsRequest): TopicsResponse {
        val topicsRequest = buildRequest(request)
        // A result resumes the coroutine with the response, and an error is thrown to the caller
        // of getTopics. Callbacks run on a TopicsExecutor created for each call.
        val topicsResponse = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                topicsRequest,
                TopicsExecutor(8),
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
        val rawResultList = topicsResponse.topics
        return TopicsResponse(
            rawResultList.map {
                TopicItem(it.topicId, it.taxonomyVersion, it.modelVersion)
            }
        )
    }

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
}
