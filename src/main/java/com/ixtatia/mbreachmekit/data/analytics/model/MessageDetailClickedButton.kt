package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting a clicked button in a message detail
 */
data class MessageDetailClickedButton(
    val linkName: String = "",
    val type: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = ""
) : BaseAnalytics()
