/*
 * Closed set of four payload-free error kinds, so a when over them can be exhaustive without an
 * else branch.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.business.event

sealed class MessageDetailError {
    data object Favourite : MessageDetailError()
    data object Unread : MessageDetailError()
    data object Delete : MessageDetailError()
    data object DownloadAttachment : MessageDetailError()
}
