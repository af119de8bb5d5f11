/*
 * Turns inbox and message-detail user actions into calls on the shared MBTrackingService. Each
 * register method except registerScreenView builds a new string-keyed attribute map from the
 * fields of its model object. It then wraps the map in an AnyTrackingEvent marked as an action and
 * tagged "inbox", "inbox_email" or "inbox_options". Screen views skip the map and go through
 * trackScreen with just the name. The class keeps no state between calls, so methods can be called
 * in any order and each call starts from an empty map.
 */
package com.ixtatia.mbreachmekit.data.analytics

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.AnyTrackingEvent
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
import com.ixtatia.mbreachmekit.domain.analytics.InternalAnalyticsService

/**
 * Implements InternalAnalyticsService by copying each model's fields under fixed key names. The
 * key strings, the fixed action strings and the tag strings decide what the tracker receives.
 * Changing any of them changes the reported event, not just this class.
 */
class AnalyticsService : InternalAnalyticsService {
    /**
     * Sends only the screen name, through trackScreen rather than trackEvent. No attribute map or
     * tag is built for screen views.
     */
    override fun registerScreenView(screenName: String, screenClass: String) {
        MBTrackingService.trackScreen(screenName)
    }

    /**
     * Reports action "delete_bulk". No title is read from data; email_title is always the literal
     * "none". Example: appIdentifier "a" and screenName "inbox" give {action=delete_bulk,
     * email_title=none, app_identifier=a, module_identifier=…, channel_identifier=…,
     * screen=inbox}.
     */
    override fun registerDeleteMultipleMessages(data: InboxOrTrashActionsMessages) {
        // mutableMapOf keeps insertion order, so keys are added in the order written below. Its
        // Any value type means every field copied from data must be of a non-null type.
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "delete_bulk"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        // A new AnyTrackingEvent is built on every call. isAction is true here and on every other
        // event in this class.
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Same six keys and "inbox" tag as registerDeleteMultipleMessages; only the action differs,
     * here "trash_bulk". The action string the tracker sees depends only on which of the two
     * methods the caller chooses.
     */
    override fun registerBulkDeleteMessages(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "trash_bulk"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports the single-item "trash" action with the same six keys as the bulk variants. The data
     * object carries no message title, so email_title stays "none".
     */
    override fun registerMoveMessageToTrash(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "trash"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports "recover". It differs from registerBulkRecoverMessages only in this action string;
     * keys and tag are identical.
     */
    override fun registerRecoverMessageToInbox(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "recover"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports "recover_bulk", the bulk counterpart of registerRecoverMessageToInbox, with the same
     * keys and tag.
     */
    override fun registerBulkRecoverMessages(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "recover_bulk"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Unlike the other InboxOrTrashActionsMessages methods, this one puts no email_title key. The
     * map has five entries: action=select_all plus the three identifiers and the screen.
     */
    override fun registerSelectAllMessages(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "select_all"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports "filter_attachments" using the same six-key layout as the trash and recover actions,
     * including email_title "none".
     */
    override fun registerFilterAttachments(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "filter_attachments"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports "mark_bulk" whether messages are marked read or unread, because the action string is
     * fixed here and not taken from data.
     */
    override fun registerMarkMultipleMessages(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = "mark_bulk"
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Shares the six-key layout of the other folder actions, but the action value comes from the
     * caller instead of a fixed string.
     */
    override fun registerChangeFolder(data: InboxOrTrashActionsMessages) {
        val attributes = mutableMapOf<String, Any>()
        // Whatever data.folder holds becomes the action. A folder value of "trash", for example,
        // gives an event with the same tag, keys and action as registerMoveMessageToTrash.
        attributes["action"] = data.folder
        attributes["email_title"] = "none"
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Message-detail events use tag "inbox_email" and add template key, title and campaign id.
     * This button variant puts no app_identifier, unlike the card, link and video variants, so its
     * map has eight keys.
     */
    override fun registerClickedButtonMessageDetail(data: MessageDetailClickedButton) {
        val attributes = mutableMapOf<String, Any>()
        attributes["link_name"] = data.linkName
        attributes["type"] = data.type
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox_email", isAction = true
            )
        )
    }

    /**
     * The card variant is the button layout plus app_identifier and card_name, ten keys in all.
     * card_name is the only field that tells cards apart.
     */
    override fun registerClickedCardMessageDetail(data: MessageDetailClickedCard) {
        val attributes = mutableMapOf<String, Any>()
        attributes["link_name"] = data.linkName
        attributes["type"] = data.type
        attributes["app_identifier"] = data.appIdentifier
        attributes["card_name"] = data.cardName
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox_email", isAction = true
            )
        )
    }

    /**
     * The link variant is the button layout plus app_identifier, nine keys. It has no card_name,
     * so link and card events are told apart by whatever the caller puts in type.
     */
    override fun registerClickedLinkMessageDetail(data: MessageDetailClickedLink) {
        val attributes = mutableMapOf<String, Any>()
        attributes["link_name"] = data.linkName
        attributes["type"] = data.type
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox_email", isAction = true
            )
        )
    }

    /**
     * The video variant has no link_name. It carries action and video_id instead, so play or
     * similar actions are reported per video id under tag "inbox_email".
     */
    override fun registerClickedVideoMessageDetail(data: MessageDetailClickedVideo) {
        val attributes = mutableMapOf<String, Any>()
        attributes["app_identifier"] = data.appIdentifier
        attributes["type"] = data.type
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        attributes["action"] = data.action
        attributes["video_id"] = data.videoId
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox_email", isAction = true
            )
        )
    }

    /**
     * Carries the same message-level fields as the detail events (template key, title, campaign
     * id) but is tagged "inbox", not "inbox_email". The action value is taken from data.
     */
    override fun registerMessageDetailDownloadAttachment(data: InboxDownloadAttachments) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Reports an entry into the inbox with five keys: link_name, the three identifiers and the
     * screen. No action key is set.
     */
    override fun registerHomeScreenAnalytics(data: InboxEntry) {
        val attributes = mutableMapOf<String, Any>()
        attributes["link_name"] = data.linkName
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * This is the only method tagged "inbox_options". Its keys match registerHomeScreenAnalytics,
     * so the tag alone tells the two events apart.
     */
    override fun registerInboxOrNotificationsAnalytics(data: InboxOrNotifications) {
        val attributes = mutableMapOf<String, Any>()
        attributes["link_name"] = data.linkName
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox_options", isAction = true
            )
        )
    }

    /**
     * The action comes from data, and the event includes the message's title, template key and
     * campaign id. It therefore describes one message, not a list-wide count.
     */
    override fun registerInboxListUnreadMessagesAnalytics(data: InboxUnreadedMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_title"] = data.messageTitle
        attributes["email_template_key"] = data.templateKey
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Its body is identical to registerInboxListMarkReadMessageAnalytics. The read/unread
     * difference exists only in data.action, so the reported state follows the action value
     * whichever of the two methods is called.
     */
    override fun registerInboxListMarkUnreadMessageAnalytics(data: InboxMarkAsReadUnread) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Same eight keys and tag as the mark-unread method. The caller must supply an action value
     * that matches the read state it reports.
     */
    override fun registerInboxListMarkReadMessageAnalytics(data: InboxMarkAsReadUnread) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * This is the only event carrying a count, under total_opened_messages. It has no action or
     * message-level keys, only the three identifiers, the screen and that total.
     */
    override fun registerInboxListReadMessagesAnalytics(data: InboxOpenedMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["total_opened_messages"] = data.totalOpenedMessages
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * The key names differ from the other methods. data.action is stored under "share_files" and
     * data.shareOption under "email", and there is no "action" key. Consumers must read these keys
     * for share events.
     */
    override fun registerInboxSharedFiles(data: InboxSharedFiles) {
        val attributes = mutableMapOf<String, Any>()
        // Stored under "share_files", not "action", so filters on the action key do not match
        // share events.
        attributes["share_files"] = data.action
        attributes["email"] = data.shareOption
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Its body is identical to registerInboxDeleteUndoMessage. A delete and an undo of that delete
     * differ in the sent map only through data.action.
     */
    override fun registerInboxDeleteMessage(data: InboxDeletedMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }

    /**
     * Sends the same eight keys and "inbox" tag as registerInboxDeleteMessage. The undo is
     * recognisable only if the caller passes a distinct action value in data.
     */
    override fun registerInboxDeleteUndoMessage(data: InboxDeletedMessages) {
        val attributes = mutableMapOf<String, Any>()
        attributes["action"] = data.action
        attributes["app_identifier"] = data.appIdentifier
        attributes["module_identifier"] = data.moduleIdentifier
        attributes["channel_identifier"] = data.channelIdentifier
        attributes["screen"] = data.screenName
        attributes["email_template_key"] = data.templateKey
        attributes["email_title"] = data.messageTitle
        attributes["email_campaign_id"] = data.campaignId
        MBTrackingService.trackEvent(
            AnyTrackingEvent(
                value = attributes,
                tag = "inbox", isAction = true
            )
        )
    }
}
