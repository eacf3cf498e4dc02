// Stand-in for androidx.privacysandbox.ads.adservices.topics.TopicsManager: the suspending Topics API.
package app.provider

import app.topic.TopicsRequest
import app.topic.TopicsResponse

abstract class TopicsProvider {
    abstract suspend fun getTopics(request: TopicsRequest): TopicsResponse
}
