package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Api representation of a inbox message.
 *
 * @property attachments Inbox message attachments
 * @property preview Inbox message preview text
 * @property description Inbox message description (optional)
 * @property key Inbox message key
 * @property subject Inbox message subject
 * @property sender Sender of the message
 * @property createdAt Datestamp for message creation (optional)
 * @property read Has the message been read?
 * @property folder Folder this inbox message is in
 * @property templateKey Template key for the message content
 * @property favourite Is the message is favourite or not
 * @property campaignId Campaign identifier, empty when not sent
 */

@Serializable
data class ApiInboxMessage(
    val attachments: List<ApiAttachment>?,
    val createdAt: String?,
    val description: String?,
    val preview: String?,
    val key: String?,
    val subject: String?,
    val sender: String?,
    val read: Boolean?,
    val folder: ApiMessageFolder?,
    val templateKey: String?,
    @SerialName("favorite")
    val favourite: Boolean?,
    val campaignId: String? = ""
)
