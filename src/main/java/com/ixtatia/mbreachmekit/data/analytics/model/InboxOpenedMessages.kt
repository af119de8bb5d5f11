package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting opened Inbox messages
 */
data class InboxOpenedMessages(
    val totalOpenedMessages: String = ""
) : BaseAnalytics()
