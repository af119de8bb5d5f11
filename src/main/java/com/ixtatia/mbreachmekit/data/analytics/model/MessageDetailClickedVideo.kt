package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting a played video in a message detail
 */
data class MessageDetailClickedVideo(
    val action: String = "",
    val type: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = "",
    val videoId: String = ""
) : BaseAnalytics()
