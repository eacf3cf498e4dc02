// Stand-in for the Mobile Ads SDK's request configuration; -1 = tag not set.
package t4

class AdRequestConfig {
    var tagForChildDirectedTreatment = -1
    var tagForUnderAgeOfConsent = -1
}
