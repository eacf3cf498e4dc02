// Stand-in for androidx.privacysandbox.ads.adservices.topics.Topic.
package app.topic

/**
 * Identity equality, unlike androidx Topic's field equality.
 */
class TopicItem(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
