package com.ixtatia.mbreachmekit.data.analytics.model

/**
 * Analytics call class used for reporting user interactions within Inbox or Trash folder
 */
data class InboxOrTrashActionsMessages(
    val folder: String = ""
) : BaseAnalytics()
