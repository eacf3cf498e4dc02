/*
 * Binds one fixed request, so invoking the instance fetches topics through the client's provider.
 */
package app.topic.flow

import app.topic.TopicsRequest
import app.topic.TopicsResponse

class TopicsFetchCoroutine(
    private val source: TopicsClient,
    private val request: TopicsRequest
) {
    suspend operator fun invoke(): TopicsResponse =
        source.provider.getTopics(request)
}
