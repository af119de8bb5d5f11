package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting messages marked as read or unread in Inbox
 */
data class InboxMarkAsReadUnread(
    val action: String = "",
    val messageTitle: String = "",
    val campaignId: String = "",
    val templateKey: String = ""
) : BaseAnalytics()
