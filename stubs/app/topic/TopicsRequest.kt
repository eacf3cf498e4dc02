// Stand-in for androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest.
package app.topic

class TopicsRequest(val adsSdkName: String)
