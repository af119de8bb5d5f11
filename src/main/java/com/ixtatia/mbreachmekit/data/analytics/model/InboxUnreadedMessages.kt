package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting an unread message opened from the Inbox list
 */
data class InboxUnreadedMessages(
    val action: String = "",
    val messageTitle: String = "",
    val campaignId: String = "",
    val templateKey: String = ""
) : BaseAnalytics()
