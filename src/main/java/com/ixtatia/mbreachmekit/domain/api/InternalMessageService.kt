/*
 * Extends the inbox count query with operations that fetch, change, delete, move and download
 * messages. No method returns a value: each hands its outcome to a success callback and an error
 * callback that receives a Throwable, and operations with no payload pass Unit on success.
 */
package com.ixtatia.mbreachmekit.domain.api

import com.ixtatia.mbreachmekit.data.network.model.ActionResponseError
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest

/**
 * Interface to communicate with the inbox. In Internal use only.
 */
interface InternalMessageService : InboxMessageService {
    /**
     * config may be omitted, since it defaults to null; on success the whole Inbox is delivered at
     * once.
     */
    fun fetchMessages(
        config: MessagesRequestConfig? = null,
        messagesCallback: (Inbox) -> Unit,
        messageErrorCallback: (error: Throwable) -> Unit
    )

    /**
     * Success yields one Message for the given key, whereas fetchMessageBody yields a
     * MessageDetail.
     */
    fun fetchMessage(
        messageKey: String,
        messageCallback: (Message) -> Unit,
        messageErrorCallback: (error: Throwable) -> Unit
    )

    /**
     * eTag may be omitted, as it has a default; messageKey and theme must always be given.
     */
    fun fetchMessageBody(
        messageKey: String,
        theme: String,
        eTag: String = "",
        messageBodyCallback: (MessageDetail) -> Unit,
        messageBodyErrorCallback: (error: Throwable) -> Unit
    )

    /**
     * This is the only error callback in this interface that also receives a Class, namely
     * ActionResponseError, alongside the Throwable.
     */
    fun doAction(
        actionRequest: WebActionRequest,
        doActionCallback: (Unit) -> Unit,
        doActionErrorCallback: (error: Throwable, errorType: Class<ActionResponseError>) -> Unit
    )

    /**
     * Works on a list of keys; deleteMessage handles a single key.
     */
    fun deleteMessages(
        messageKeys: List<String>,
        deleteMessagesCallback: (Unit) -> Unit,
        deleteMessagesErrorCallback: (error: Throwable) -> Unit
    )

    fun deleteMessage(
        messageKey: String,
        deleteMessageCallback: (Unit) -> Unit,
        deleteMessageErrorCallback: (error: Throwable) -> Unit
    )

    /**
     * One read flag is passed for the whole list of keys.
     */
    fun markAsReadOrUnreadSelectedMessages(
        messageKeys: List<String>,
        read: Boolean,
        markAsReadOrUnreadSelectedMessagesCallback: (Unit) -> Unit,
        markAsReadOrUnreadSelectedMessagesErrorCallback: (error: Throwable) -> Unit
    )

    fun markAsSeen(
        messageKey: String,
        messageMarkAsSeenCallback: (Unit) -> Unit,
        messageMarkAsSeenErrorCallback: (error: Throwable) -> Unit
    )

    fun markAsUnseen(
        messageKey: String,
        messageMarkAsUnSeenCallback: (Unit) -> Unit,
        messageMarkAsUnSeenErrorCallback: (error: Throwable) -> Unit
    )

    fun markMessagesAsFavourite(
        favourite: Boolean,
        action: String,
        messageKeys: List<String>,
        markMessagesAsFavouriteCallback: (Unit) -> Unit,
        markMessagesAsFavouriteErrorCallback: (error: Throwable) -> Unit
    )

    /**
     * Success delivers the attachment content as a raw byte array.
     */
    fun downloadAttachment(
        attachment: Attachment,
        downloadAttachmentCallback: (ByteArray) -> Unit,
        downloadAttachmentErrorCallback: (error: Throwable) -> Unit
    )

    fun moveMessages(
        folder: String,
        action: String,
        messageKeys: List<String>,
        moveMessagesCallback: (Unit) -> Unit,
        moveMessagesErrorCallback: (error: Throwable) -> Unit
    )
}
