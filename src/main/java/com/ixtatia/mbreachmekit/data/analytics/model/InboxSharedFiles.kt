package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting files shared from Inbox
 */
data class InboxSharedFiles(
    val action: String = "",
    val shareOption: String = "",
    val messageTitle: String = "",
    val templateKey: String = "",
    val campaignId: String = ""
) : BaseAnalytics()
