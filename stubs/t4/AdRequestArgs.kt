// Stand-in for the Mobile Ads SDK's ad request: requestData is what its builder gathered.
package t4

import e.LoadCallbackFactory

class AdRequestArgs(val requestData: LoadCallbackFactory)
