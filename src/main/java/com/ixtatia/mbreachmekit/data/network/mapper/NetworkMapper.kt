/*
 * Converts backend message responses into domain models, and turns domain action requests into
 * request bodies for the backend. mapApiInbox and mapApiMessageDetails build Message objects the
 * same way, and both hand attachment types, folders and timestamps to mapAttachmentType,
 * mapFolderType and mapTime. The class holds no state, so its methods can be called in any order.
 * Time parsing never throws; callers get 0 for a missing or unreadable timestamp.
 */
package com.ixtatia.mbreachmekit.data.network.mapper

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.network.model.ActionRequestBody
import com.ixtatia.mbreachmekit.data.network.model.ApiActionKey
import com.ixtatia.mbreachmekit.data.network.model.ApiAttachment
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageDetailResponse
import com.ixtatia.mbreachmekit.data.network.model.ApiMessageFolder
import com.ixtatia.mbreachmekit.data.network.model.ApiParametersAction
import com.ixtatia.mbreachmekit.data.network.model.MessageListResponse
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageAction
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest
import java.text.SimpleDateFormat
import java.util.Locale

class NetworkMapper {

    /**
     * A null response or a null message list yields an Inbox with an empty list. Missing text
     * fields become empty strings and missing flags become false.
     */
    fun mapApiInbox(apiMessagesResponse: MessageListResponse?): Inbox =
        Inbox(
            messages = apiMessagesResponse
                ?.messages
                ?.map { apiMessage ->
                    val messageKey = apiMessage.key.orEmpty()
                    // Content prefers description and falls back to preview when description is
                    // null or empty; for example, description "" and preview "Hi" gives "Hi". The
                    // two positional false arguments fill the parameters between theme and
                    // templateKey.
                    Message(
                        key = messageKey,
                        title = apiMessage.subject.orEmpty(),
                        sender = apiMessage.sender.orEmpty(),
                        content = apiMessage.description.takeIf { it.isNullOrEmpty().not() }
                            ?: apiMessage.preview.orEmpty(),
                        time = apiMessage.createdAt?.let { mapTime(it) } ?: 0,
                        read = apiMessage.read ?: false,
                        attachments = apiMessage.attachments?.map { apiAttachment ->
                            Attachment(
                                title = apiAttachment.filename,
                                type = mapAttachmentType(apiAttachment.contentType),
                                key = apiAttachment.key,
                                messageKey = messageKey,
                                size = apiAttachment.size,
                                isRead = false
                            )
                        } ?: emptyList(),
                        folder = mapFolderType(apiMessage.folder),
                        theme = "LIGHT".lowercase(),
                        false,
                        false,
                        templateKey = apiMessage.templateKey.orEmpty(),
                        campaignId = apiMessage.campaignId.orEmpty(),
                        favourite = apiMessage.favourite ?: false
                    )
                } ?: emptyList()
        )

    /**
     * Unlike the inbox mapping, key, subject, sender and templateKey are passed through without
     * orEmpty. Favourite is true only when the metadata flag is exactly true, so null counts as
     * false.
     */
    fun mapApiMessageDetails(apiMessageDetailsResponse: ApiMessageDetailResponse): Message =
        Message(
            key = apiMessageDetailsResponse.key,
            title = apiMessageDetailsResponse.message.subject,
            sender = apiMessageDetailsResponse.message.sender,
            content = apiMessageDetailsResponse.message.description.takeIf { it.isNullOrEmpty().not() }
                ?: apiMessageDetailsResponse.message.preview.orEmpty(),
            time = apiMessageDetailsResponse.metadata.createdAt?.let { mapTime(it) } ?: 0,
            read = apiMessageDetailsResponse.metadata.read ?: false,
            attachments = apiMessageDetailsResponse.message.content.attachments?.map { apiAttachment ->
                Attachment(
                    title = apiAttachment.filename,
                    type = mapAttachmentType(apiAttachment.contentType),
                    key = apiAttachment.key,
                    messageKey = apiMessageDetailsResponse.key,
                    size = apiAttachment.size,
                    isRead = false
                )
            } ?: emptyList(),
            folder = mapFolderType(apiMessageDetailsResponse.metadata.folder),
            theme = "LIGHT".lowercase(),
            false,
            false,
            templateKey = apiMessageDetailsResponse.message.templateKey,
            campaignId = apiMessageDetailsResponse.message.campaignId.orEmpty(),
            favourite = apiMessageDetailsResponse.metadata.favourite == true
        )

    fun mapMessageCount(count: Int, showBubble: Boolean): MessageCount {
        return MessageCount(count, showBubble)
    }

    /**
     * The response string is stored as the body together with its key, eTag and folder. The second
     * MessageDetail argument is always an empty string.
     */
    fun mapMessageDetail(key: String, response: String, eTag: String, folder: String) =
        MessageDetail(key, "", response, eTag, folder)
    /**
     * The when expression is exhaustive over the three actions, and each one maps to the
     * ApiActionKey of the same name. A non-null choice is wrapped in ApiParametersAction;
     * otherwise the parameters are null.
     */
    fun mapApiActionType(webActionRequest: WebActionRequest): ActionRequestBody{
        return when(webActionRequest.action){
            MessageAction.OTR_ACCEPT -> ActionRequestBody(ApiActionKey.OTR_ACCEPT,
                webActionRequest.choice?.let { ApiParametersAction(it) }
            )
            MessageAction.OTR_CONTACT -> ActionRequestBody(ApiActionKey.OTR_CONTACT,
                webActionRequest.choice?.let { ApiParametersAction(it) }
            )
            MessageAction.VERIFY_FLEET_APPROVAL -> ActionRequestBody(ApiActionKey.VERIFY_FLEET_APPROVAL,
                webActionRequest.choice?.let { ApiParametersAction(it) }
            )
        }
    }

    /**
     * JPEG and PNG both collapse to IMAGE, and null maps to UNKNOWN. There is no else branch, so
     * adding a ContentType constant stops compilation until it is mapped here.
     */
    fun mapAttachmentType(contentType: ApiAttachment.ContentType?): Attachment.Type =
        when (contentType) {
            ApiAttachment.ContentType.JPEG,
            ApiAttachment.ContentType.PNG -> Attachment.Type.IMAGE
            ApiAttachment.ContentType.VCF -> Attachment.Type.VCF
            ApiAttachment.ContentType.PDF -> Attachment.Type.PDF
            ApiAttachment.ContentType.MS_WORD -> Attachment.Type.DOC
            ApiAttachment.ContentType.MS_EXCEL -> Attachment.Type.XLS
            ApiAttachment.ContentType.MS_EXCEL_X -> Attachment.Type.XLSX
            null -> Attachment.Type.UNKNOWN
        }

    /**
     * Only INBOX and TRASH are recognised. Null and every other folder value map to UNKNOWN.
     */
    fun mapFolderType(apiType: ApiMessageFolder?): FolderType =
        when (apiType) {
            ApiMessageFolder.INBOX -> FolderType.INBOX
            ApiMessageFolder.TRASH -> FolderType.TRASH
            else -> FolderType.UNKNOWN
        }

    /**
     * Returns epoch milliseconds. A new formatter is built on each call with the default locale.
     * Every "Z" in the input becomes "+0000", so a trailing "Z" parses as UTC while an explicit
     * offset such as "+0200" passes through unchanged.
     */
    fun mapTime(formattedTime: String): Long =
        try {
            val sdf = SimpleDateFormat(INBOX_MESSAGE_DATE_PATTERN, Locale.getDefault())
            // The pattern's Z expects a numeric offset, so a literal UTC designator is rewritten first.
            sdf.parse(formattedTime.replace("Z", "+0000"))?.time ?: 0
        } catch (e: Exception) {
            e.stackTrace
            // On any exception the raw input is logged at debug level and 0L is returned, the same
            // value as a missing timestamp.
            MBLoggerKit.d("Failed to parse date from zalridex backend: $formattedTime")
            0L
        }

    companion object {
        /**
         * Input must contain a dot and milliseconds, plus a numeric offset once mapTime has
         * rewritten it. A string without the fractional part fails to parse and maps to 0.
         */
        const val INBOX_MESSAGE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
