/*
 * Closed set of error cases for the message overview, each a singleton object.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.business.event

sealed class MessagesOverviewError {
    data object Empty : MessagesOverviewError()
    data object DownloadAttachment : MessagesOverviewError()
}
