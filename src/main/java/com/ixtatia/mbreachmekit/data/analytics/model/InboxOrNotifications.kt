package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting user interactions with Inbox or Notifications
 */
data class InboxOrNotifications(
    val linkName: String = ""
) : BaseAnalytics()
