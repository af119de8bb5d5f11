/*
 * Receives each inbox analytics event as a call carrying one of the analytics data classes; screen
 * views take raw names instead. Several methods share one data class, so which event occurred is
 * known only from the method that was called.
 */
package com.ixtatia.mbreachmekit.domain.analytics

import com.ixtatia.mbreachmekit.data.analytics.model.InboxDeletedMessages
import com.ixtatia.mbreachmekit.data.analytics.model.InboxDownloadAttachments
import com.ixtatia.mbreachmekit.data.analytics.model.InboxEntry
import com.ixtatia.mbreachmekit.data.analytics.model.InboxMarkAsReadUnread
import com.ixtatia.mbreachmekit.data.analytics.model.InboxOpenedMessages
import com.ixtatia.mbreachmekit.data.analytics.model.InboxOrNotifications
import com.ixtatia.mbreachmekit.data.analytics.model.InboxOrTrashActionsMessages
import com.ixtatia.mbreachmekit.data.analytics.model.InboxSharedFiles
import com.ixtatia.mbreachmekit.data.analytics.model.InboxUnreadedMessages
import com.ixtatia.mbreachmekit.data.analytics.model.MessageDetailClickedButton
import com.ixtatia.mbreachmekit.data.analytics.model.MessageDetailClickedCard
import com.ixtatia.mbreachmekit.data.analytics.model.MessageDetailClickedLink
import com.ixtatia.mbreachmekit.data.analytics.model.MessageDetailClickedVideo

/**
 * The inbox's analytics events, one method per event.
 */
interface InternalAnalyticsService {
    fun registerScreenView(screenName: String, screenClass: String)
    /**
     * This method and the eight after it all take InboxOrTrashActionsMessages; which list action
     * happened is told only by the method.
     */
    fun registerDeleteMultipleMessages(data: InboxOrTrashActionsMessages)
    fun registerBulkDeleteMessages(data: InboxOrTrashActionsMessages)
    fun registerMoveMessageToTrash(data: InboxOrTrashActionsMessages)
    fun registerRecoverMessageToInbox(data: InboxOrTrashActionsMessages)
    fun registerBulkRecoverMessages(data: InboxOrTrashActionsMessages)
    fun registerSelectAllMessages(data: InboxOrTrashActionsMessages)
    fun registerFilterAttachments(data: InboxOrTrashActionsMessages)
    fun registerMarkMultipleMessages(data: InboxOrTrashActionsMessages)
    fun registerChangeFolder(data: InboxOrTrashActionsMessages)
    /**
     * Message-detail interactions: each kind of tap has its own data class, and each carries the
     * message title, template key and campaign id.
     */
    fun registerClickedButtonMessageDetail(data: MessageDetailClickedButton)
    fun registerClickedCardMessageDetail(data: MessageDetailClickedCard)
    fun registerClickedLinkMessageDetail(data: MessageDetailClickedLink)
    fun registerClickedVideoMessageDetail(data: MessageDetailClickedVideo)
    fun registerMessageDetailDownloadAttachment(data: InboxDownloadAttachments)
    fun registerHomeScreenAnalytics(data: InboxEntry)
    fun registerInboxOrNotificationsAnalytics(data: InboxOrNotifications)
    fun registerInboxListUnreadMessagesAnalytics(data: InboxUnreadedMessages)
    /**
     * Both mark methods take InboxMarkAsReadUnread, so read versus unread is given by the method,
     * not by the data.
     */
    fun registerInboxListMarkUnreadMessageAnalytics(data: InboxMarkAsReadUnread)
    fun registerInboxListMarkReadMessageAnalytics(data: InboxMarkAsReadUnread)
    fun registerInboxListReadMessagesAnalytics(data: InboxOpenedMessages)
    fun registerInboxSharedFiles(data: InboxSharedFiles)
    /**
     * A delete and its undo share InboxDeletedMessages and are reported with the same data.
     */
    fun registerInboxDeleteMessage(data: InboxDeletedMessages)
    fun registerInboxDeleteUndoMessage(data: InboxDeletedMessages)
}
