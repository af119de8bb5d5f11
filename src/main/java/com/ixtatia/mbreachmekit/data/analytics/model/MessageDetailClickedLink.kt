package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting a clicked link in a message detail
 */
data class MessageDetailClickedLink(
    val linkName: String = "",
    val type: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = ""
) : BaseAnalytics()
