package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting a clicked card in a message detail
 */
data class MessageDetailClickedCard(
    val linkName: String = "",
    val type: String = "",
    val cardName: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = ""
) : BaseAnalytics()
