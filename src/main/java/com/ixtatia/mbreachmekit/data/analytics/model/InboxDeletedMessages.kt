package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting deleted messages in Inbox
 */
data class InboxDeletedMessages(
    val action: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = ""
) : BaseAnalytics()
