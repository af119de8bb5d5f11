package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Base class used for all type analytics calls
 */
open class BaseAnalytics(
    var appIdentifier: String = "",
    var moduleIdentifier: String = "",
    var channelIdentifier: String = "",
    var screenName: String = ""
)
