package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting user interactions with Inbox screen
 */
data class InboxEntry(
    val linkName: String = ""
) : BaseAnalytics()
