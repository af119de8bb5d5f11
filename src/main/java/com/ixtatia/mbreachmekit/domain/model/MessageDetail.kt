/*
 * Holds one message's plain and HTML content with its eTag and folder.
 */
package com.ixtatia.mbreachmekit.domain.model

data class MessageDetail(
    val messageKey: String,
    val content: String,
    val htmlContent: String,
    val eTag: String,
    val folder: String
) {
}
