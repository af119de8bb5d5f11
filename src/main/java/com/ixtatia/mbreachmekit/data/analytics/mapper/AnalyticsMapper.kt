/*
 * Builds analytics event objects from plain string arguments, one method per event kind. Each
 * method passes its event-specific values to the model's constructor, then sets the same four
 * properties on the result (appIdentifier, moduleIdentifier, channelIdentifier and screenName) and
 * returns it. The class holds no fields, so calls are independent and can be made in any order,
 * from any caller, without setup. Constructor arguments are positional and their order differs
 * between models, so the order used in each method has to be kept when editing.
 */
package com.ixtatia.mbreachmekit.data.analytics.mapper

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
 * Stateless factory: every call builds and returns a fresh model instance and keeps no reference
 * to it, so callers own the returned object and may change it freely.
 */
class AnalyticsMapper {

    /**
     * Bulk-action event: the only mapper that builds InboxOrTrashActionsMessages with its
     * no-argument constructor, so no action value is supplied here.
     */
    fun mapBulkActions(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String
    ): InboxOrTrashActionsMessages {
        val inboxOrTrashActionsMessages = InboxOrTrashActionsMessages()
        inboxOrTrashActionsMessages.appIdentifier = appIdentifier
        inboxOrTrashActionsMessages.moduleIdentifier = moduleIdentifier
        inboxOrTrashActionsMessages.channelIdentifier = channelIdentifierDirectAccess
        inboxOrTrashActionsMessages.screenName = screenName
        return inboxOrTrashActionsMessages
    }

    /**
     * Same model as mapBulkActions, but the folder-change action is passed to the constructor,
     * which tells the two event variants apart.
     */
    fun mapChangeFolderAction(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        screenName: String
    ): InboxOrTrashActionsMessages {
        // The channelIdentifierDirectAccess argument ends up in the plain channelIdentifier
        // property, as it does in every mapper that takes a parameter by that name.
        val inboxOrTrashActionsMessages = InboxOrTrashActionsMessages(action)
        inboxOrTrashActionsMessages.appIdentifier = appIdentifier
        inboxOrTrashActionsMessages.moduleIdentifier = moduleIdentifier
        inboxOrTrashActionsMessages.channelIdentifier = channelIdentifierDirectAccess
        inboxOrTrashActionsMessages.screenName = screenName
        return inboxOrTrashActionsMessages
    }

    /**
     * The inboxDeleteMessagesScreen argument is the value stored as screenName.
     */
    fun mapInboxDeletedMessages(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxDeleteMessagesScreen: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String
    ): InboxDeletedMessages {
        // Constructor order here is action, emailTitle, templateKey, campaignId. For example,
        // ("delete", "Hello", "tplA", "c42") gives a model built with those four values, and the
        // screen argument is set as screenName afterwards.
        val inboxDeletedMessages = InboxDeletedMessages(action, emailTitle, templateKey, campaignId)
        inboxDeletedMessages.appIdentifier = appIdentifier
        inboxDeletedMessages.moduleIdentifier = moduleIdentifier
        inboxDeletedMessages.channelIdentifier = channelIdentifierDirectAccess
        inboxDeletedMessages.screenName = inboxDeleteMessagesScreen
        return inboxDeletedMessages
    }

    /**
     * Download-attachment event, built for the message detail screen named by the screen argument.
     */
    fun mapInboxDownloadAttachments(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        inboxDownloadAttachmentMessageDetailScreen: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String
    ): InboxDownloadAttachments {
        // Unlike mapInboxDeletedMessages, campaignId is passed before templateKey here; swapping
        // them would silently store each value in the other's slot, since both are Strings.
        val inboxDownloadAttachments =
            InboxDownloadAttachments(action, emailTitle, campaignId, templateKey)
        inboxDownloadAttachments.appIdentifier = appIdentifier
        inboxDownloadAttachments.moduleIdentifier = moduleIdentifier
        inboxDownloadAttachments.channelIdentifier = channelIdentifier
        inboxDownloadAttachments.screenName = inboxDownloadAttachmentMessageDetailScreen
        return inboxDownloadAttachments
    }

    /**
     * Inbox entry event, keyed by the linkName of the entry point that was used.
     */
    fun mapInboxEntry(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        inboxEntryScreen: String
    ): InboxEntry {
        // linkName is the only constructor value; the shared properties are set afterwards.
        val inboxEntry = InboxEntry(linkName)
        inboxEntry.appIdentifier = appIdentifier
        inboxEntry.moduleIdentifier = moduleIdentifier
        inboxEntry.channelIdentifier = channelIdentifier
        inboxEntry.screenName = inboxEntryScreen
        return inboxEntry
    }

    /**
     * One mapper serves both read and unread marking; the action string is the only thing that
     * distinguishes them.
     */
    fun mapInboxMarkAsReadUnread(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        inboxMarkUnreadMessagesScreen: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String
    ): InboxMarkAsReadUnread {
        // Constructor order is action, emailTitle, campaignId, templateKey, the same order as
        // InboxDownloadAttachments.
        val markAsReadUnread = InboxMarkAsReadUnread(action, emailTitle, campaignId, templateKey)
        markAsReadUnread.appIdentifier = appIdentifier
        markAsReadUnread.moduleIdentifier = moduleIdentifier
        markAsReadUnread.channelIdentifier = channelIdentifier
        markAsReadUnread.screenName = inboxMarkUnreadMessagesScreen
        return markAsReadUnread
    }

    /**
     * The read count arrives as a String, so any number formatting happens before this call.
     */
    fun mapInboxOpenedMessages(
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxReadMessagesScreen: String,
        totalReadCountMessages: String
    ): InboxOpenedMessages {
        // totalReadCountMessages is the sole constructor value, for example "3" for three opened
        // messages.
        val notificationsEntry = InboxOpenedMessages(totalReadCountMessages)
        notificationsEntry.appIdentifier = appIdentifier
        notificationsEntry.moduleIdentifier = moduleIdentifier
        notificationsEntry.channelIdentifier = channelIdentifierDirectAccess
        notificationsEntry.screenName = inboxReadMessagesScreen
        return notificationsEntry
    }

    /**
     * Built the same way as mapInboxEntry, but it produces InboxOrNotifications.
     */
    fun mapInboxOrNotifications(
        linkName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxOrNotificationsEntryScreen: String
    ): InboxOrNotifications {
        val notificationsEntry = InboxOrNotifications(linkName)
        notificationsEntry.appIdentifier = appIdentifier
        notificationsEntry.moduleIdentifier = moduleIdentifier
        notificationsEntry.channelIdentifier = channelIdentifierDirectAccess
        notificationsEntry.screenName = inboxOrNotificationsEntryScreen
        return notificationsEntry
    }

    /**
     * shareOption is the last parameter but the second constructor argument below.
     */
    fun mapInboxSharedFiles(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        sharedFilesScreen: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String,
        shareOption: String
    ): InboxSharedFiles {
        // Constructor order is action, shareOption, emailTitle, templateKey, campaignId. This
        // follows the templateKey-before-campaignId order of InboxDeletedMessages, not the order
        // of InboxDownloadAttachments.
        val sharedFiles =
            InboxSharedFiles(action, shareOption, emailTitle, templateKey, campaignId)
        sharedFiles.appIdentifier = appIdentifier
        sharedFiles.moduleIdentifier = moduleIdentifier
        sharedFiles.channelIdentifier = channelIdentifier
        sharedFiles.screenName = sharedFilesScreen
        return sharedFiles
    }

    /**
     * The message title comes in as title rather than emailTitle and is passed in the emailTitle
     * position.
     */
    fun mapInboxUnreadedMessages(
        action: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        inboxUnreadMessagesScreen: String,
        title: String,
        templateKey: String,
        campaignId: String
    ): InboxUnreadedMessages {
        // Constructor order is action, title, campaignId, templateKey.
        val unreadedMessages = InboxUnreadedMessages(action, title, campaignId, templateKey)
        unreadedMessages.appIdentifier = appIdentifier
        unreadedMessages.moduleIdentifier = moduleIdentifier
        unreadedMessages.channelIdentifier = channelIdentifierDirectAccess
        unreadedMessages.screenName = inboxUnreadMessagesScreen
        return unreadedMessages
    }

    /**
     * Button click inside a message; screenName is a direct argument here rather than a
     * screen-specific name.
     */
    fun mapMessageDetailClickedButton(
        linkName: String,
        type: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ): MessageDetailClickedButton {
        // Constructor order is linkName, type, emailTitle, templateKey, campaignId, shared with
        // MessageDetailClickedLink.
        val messageDetailClickedButton =
            MessageDetailClickedButton(linkName, type, emailTitle, templateKey, campaignId)
        messageDetailClickedButton.appIdentifier = appIdentifier
        messageDetailClickedButton.moduleIdentifier = moduleIdentifier
        messageDetailClickedButton.channelIdentifier = channelIdentifier
        messageDetailClickedButton.screenName = screenName
        return messageDetailClickedButton
    }

    /**
     * Card click, which adds cardName on top of the button-click values.
     */
    fun mapMessageDetailClickedCard(
        linkName: String,
        type: String,
        cardName: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ): MessageDetailClickedCard {
        // cardName sits third, between type and emailTitle. This is the only six-value constructor
        // in the file apart from the video one.
        val messageDetailClickedCard =
            MessageDetailClickedCard(linkName, type, cardName, emailTitle, templateKey, campaignId)
        messageDetailClickedCard.appIdentifier = appIdentifier
        messageDetailClickedCard.moduleIdentifier = moduleIdentifier
        messageDetailClickedCard.channelIdentifier = channelIdentifier
        messageDetailClickedCard.screenName = screenName
        return messageDetailClickedCard
    }

    /**
     * Link click, built exactly like the button click except for the model type and the channel
     * parameter name.
     */
    fun mapMessageDetailClickedLink(
        linkName: String,
        type: String,
        appIdentifier: String,
        moduleIdentifier: String,
        channelIdentifierDirectAccess: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String,
        screenName: String
    ): MessageDetailClickedLink {
        val messageDetailClickedLink =
            MessageDetailClickedLink(linkName, type, emailTitle, templateKey, campaignId)
        messageDetailClickedLink.appIdentifier = appIdentifier
        messageDetailClickedLink.moduleIdentifier = moduleIdentifier
        messageDetailClickedLink.channelIdentifier = channelIdentifierDirectAccess
        messageDetailClickedLink.screenName = screenName
        return messageDetailClickedLink
    }

    /**
     * Parameter order starts with appIdentifier and then type, and puts action and videoId near
     * the end. Callers passing arguments by position must follow this order, not that of the other
     * mappers.
     */
    fun mapMessageDetailClickedVideo(
        appIdentifier: String,
        type: String,
        moduleIdentifier: String,
        channelIdentifier: String,
        emailTitle: String,
        templateKey: String,
        campaignId: String,
        action: String,
        videoId: String,
        screenName: String
    ): MessageDetailClickedVideo {
        // Constructor order is action, type, emailTitle, templateKey, campaignId, videoId, so
        // action moves to the front even though it is a late parameter.
        val messageDetailClickedVideo =
            MessageDetailClickedVideo(action, type, emailTitle, templateKey, campaignId, videoId)
        messageDetailClickedVideo.appIdentifier = appIdentifier
        messageDetailClickedVideo.moduleIdentifier = moduleIdentifier
        messageDetailClickedVideo.channelIdentifier = channelIdentifier
        messageDetailClickedVideo.screenName = screenName
        return messageDetailClickedVideo
    }

}
