// Stand-in for the Mobile Ads SDK's parcel carrying a request configuration to the ads service.
package a5

import t4.AdRequestConfig

class RequestConfigWrapper(config: AdRequestConfig)
