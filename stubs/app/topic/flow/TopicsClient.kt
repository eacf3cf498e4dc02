// Stand-in for the futures wrapper of androidx ads-adservices: holds the suspending Topics API.
package app.topic.flow

import app.provider.TopicsProvider

class TopicsClient(val provider: TopicsProvider)
