package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting attachment downloads in Inbox
 */
data class InboxDownloadAttachments(
    val action: String = "",
    val messageTitle: String = "",
    val campaignId: String = "",
    val templateKey: String = ""
) : BaseAnalytics()
