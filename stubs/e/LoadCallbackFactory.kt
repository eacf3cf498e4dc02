// Stand-in for the Mobile Ads SDK's ad request builder: it gathers no targeting or extras here.
package e

class LoadCallbackFactory(kind: Int)
