// Stand-in for the UMP SDK's consent request parameters.
package k7

import c0.ConsentParams

class ConsentOptions {
    var tagForUnderAgeOfConsent = false
    var adMobAppId: String? = null
    var debugSettings: ConsentParams? = null
}
