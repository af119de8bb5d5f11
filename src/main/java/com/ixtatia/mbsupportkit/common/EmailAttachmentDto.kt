package com.ixtatia.mbsupportkit.common

/**
 * An image attached to a message to support: its Base64 content and file name.
 */
data class EmailAttachmentDto(
    val content: String,
    val fileName: String
)
