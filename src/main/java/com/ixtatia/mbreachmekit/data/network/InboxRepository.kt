/*
 * Adapts callback-style InternalMessageService calls to coroutine work. Each override starts a
 * fresh CoroutineScope on Dispatchers.IO and hands this repository, its arguments and the caller's
 * success and error callbacks to a type or function from the inbox package. Through the
 * this@InboxRepository reference, those inbox types can reach inboxApi and networkMapper, the only
 * state the repository holds. Results and failures reach callers only through the callbacks. The
 * launched jobs are not kept, so nothing here can cancel or await them, and calls need no
 * particular order.
 */
package com.ixtatia.mbreachmekit.data.network

import com.ixtatia.mbreachmekit.data.network.mapper.NetworkMapper
import com.ixtatia.mbreachmekit.data.network.model.ActionResponseError
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.domain.model.MessageCountConfig
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.MessageFilterOption
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest
import com.ixtatia.mbreachmekit.domain.network.implementation.InboxApi
import inbox.DeleteMessageFlow
import inbox.DeleteMessagesFlow
import inbox.DownloadAttachmentFlowLambda
import inbox.FetchMessageAction
import inbox.FetchMessageFlow
import inbox.FetchMessageListAction
import inbox.markAsReadTask
import inbox.markFavouriteTask
import inbox.MarkReadOrUnreadAction
import inbox.MessageCountFlow
import inbox.NoContentActionFlow
import inbox.WebActionFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [InboxRepository] is an Internal implementation for
 * [InternalMessageService]
 *
 * @param [InboxApi] Inbox API to be used for Network call.
 * @param [NetworkMapper] The mapper for the network models.
 */

class InboxRepository(
    val inboxApi: InboxApi,
    val networkMapper: NetworkMapper
) : InternalMessageService {

    /**
     * The optional config is passed through unchanged, so a null config reaches
     * FetchMessageListAction as null; the trailing parentheses invoke the constructed action
     * inside the coroutine.
     */
    override fun fetchMessages(
        config: MessagesRequestConfig?,
        messagesCallback: (Inbox) -> Unit,
        messageErrorCallback: (Throwable) -> Unit
    ) {
        // A new scope per call means two concurrent fetches run in parallel with no shared parent
        // job to cancel them together.
        CoroutineScope(Dispatchers.IO).launch {
            FetchMessageListAction(this@InboxRepository, config, messagesCallback, messageErrorCallback)()
        }
    }

    override fun fetchMessage(
        messageKey: String,
        messageCallback: (Message) -> Unit,
        messageErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            FetchMessageFlow(this@InboxRepository, messageKey, messageCallback, messageErrorCallback)()
        }
    }

    override fun fetchMessageBody(
        messageKey: String,
        theme: String,
        eTag: String,
        messageBodyCallback: (MessageDetail) -> Unit,
        messageBodyErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // The arguments here go in the order key, eTag, theme, which differs from this
            // method's own parameter order; keep them aligned with what FetchMessageAction expects
            // when editing either side.
            FetchMessageAction(this@InboxRepository, messageKey, eTag, theme, messageBodyCallback, messageBodyErrorCallback)()
        }
    }

    override fun markAsReadOrUnreadSelectedMessages(
        messageKeys: List<String>,
        read: Boolean,
        markAsReadOrUnreadSelectedMessagesCallback: (Unit) -> Unit,
        markAsReadOrUnreadSelectedMessagesErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // One call covers the whole key list, and the read flag picks the direction; an empty
            // list is passed on as it is, without any check here.
            MarkReadOrUnreadAction(this@InboxRepository, messageKeys, read, markAsReadOrUnreadSelectedMessagesCallback, markAsReadOrUnreadSelectedMessagesErrorCallback)()
        }
    }

    override fun downloadAttachment(
        attachment: Attachment,
        downloadAttachmentCallback: (ByteArray) -> Unit,
        downloadAttachmentErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            DownloadAttachmentFlowLambda(this@InboxRepository, attachment, downloadAttachmentCallback, downloadAttachmentErrorCallback)()
        }
    }

    override fun markAsSeen(
        messageKey: String,
        messageMarkAsSeenCallback: (Unit) -> Unit,
        messageMarkAsSeenErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // markAsSeen and markAsUnseen differ only in the Boolean handed to markAsReadTask:
            // true here, false in markAsUnseen.
            markAsReadTask(this@InboxRepository, messageKey, true, messageMarkAsSeenCallback, messageMarkAsSeenErrorCallback)
        }
    }

    override fun markAsUnseen(
        messageKey: String,
        messageMarkAsUnSeenCallback: (Unit) -> Unit,
        messageMarkAsUnSeenErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            markAsReadTask(this@InboxRepository, messageKey, false, messageMarkAsUnSeenCallback, messageMarkAsUnSeenErrorCallback)
        }
    }

    override fun deleteMessage(
        messageKey: String,
        deleteMessageCallback: (Unit) -> Unit,
        deleteMessageErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            DeleteMessageFlow(this@InboxRepository, messageKey, deleteMessageCallback, deleteMessageErrorCallback)()
        }
    }

    override fun moveMessages(folder: String, action: String, messageKeys: List<String>, moveMessagesCallback: (Unit) -> Unit, moveMessagesErrorCallback: (Throwable) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // NoContentActionFlow receives folder, action and keys in the same order as this
            // method's parameters, followed by the two callbacks.
            NoContentActionFlow(this@InboxRepository, folder, action, messageKeys, moveMessagesCallback, moveMessagesErrorCallback)
        }
    }

    override fun deleteMessages(
        messageKeys: List<String>,
        deleteMessagesCallback: (Unit) -> Unit,
        deleteMessagesErrorCallback: (Throwable) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            DeleteMessagesFlow(this@InboxRepository, messageKeys, deleteMessagesCallback, deleteMessagesErrorCallback)
        }
    }

    /**
     * Unlike the other methods here, the error callback takes a second argument, the
     * ActionResponseError class, alongside the Throwable.
     */
    override fun doAction(
        actionRequest: WebActionRequest,
        doActionCallback: (Unit) -> Unit,
        doActionErrorCallback: (Throwable, Class<ActionResponseError>) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            WebActionFlow(
                this@InboxRepository,
                actionRequest,
                doActionCallback,
                doActionErrorCallback
            )
        }
    }

    override fun messageCount(
        read: Boolean,
        messageCountCallback: (MessageCount) -> Unit,
        messageCountErrorCallback: (Throwable) -> Unit
    ) {
        // The config is built on the calling thread before the launch. For example,
        // messageCount(false, …) yields a config holding Folder(INBOX) and Read(false): the folder
        // is fixed to INBOX and only the read flag varies.
        val config = MessageCountConfig.Builder()
            .addFilter(MessageFilterOption.Folder(FolderFilter.INBOX))
            .addFilter(MessageFilterOption.Read(read))
            .build()
        CoroutineScope(Dispatchers.IO).launch {
            MessageCountFlow(this@InboxRepository, config, messageCountCallback, messageCountErrorCallback)()
        }
    }

    override fun markMessagesAsFavourite(favourite: Boolean, action: String, messageKeys: List<String>, markMessagesAsFavouriteCallback: (Unit) -> Unit, markMessagesAsFavouriteErrorCallback: (Throwable) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // The arguments are reordered: this method takes favourite, action and keys, while
            // markFavouriteTask receives keys, action and favourite.
            markFavouriteTask(this@InboxRepository, messageKeys, action, favourite, markMessagesAsFavouriteCallback, markMessagesAsFavouriteErrorCallback)
        }
    }
}
