// Stand-in for androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse.
package app.topic

class TopicsResponse(val topics: List<TopicItem>)
