/*
 * Holds string and number constants for storage names, network timeouts, dispatcher labels, and
 * tracking screens, events, actions and parameter keys. Many tracking constants share one value,
 * such as "inbox" or "action", so code comparing values cannot tell those constants apart.
 */
package com.ixtatia.mbreachmekit.data.config

object ZalriDexConfig {
    const val MODULE_NAME = "reach_me"
    /**
     * Names under which stored data is found; after a change, lookups no longer match data written
     * under the old value.
     */
    const val DATA_STORE_KEY = "zalridex"
    const val ENCRYPTED_FILE_KEY = "_androidx_security_master_key_"
    const val SAVED_MESSAGES_KEY = "messages_list"
    /**
     * Both timeouts are Long literals counted in seconds, with connect shorter than read (5 versus
     * 7).
     */
    const val HTTP_RESOURCE_CONNECT_TIMEOUT_SECONDS = 5L
    const val HTTP_RESOURCE_READ_TIMEOUT_SECONDS = 7L

    //Dispatchers
    const val IO_DISPATCHER = "IO"
    /**
     * Labels for the main and default dispatchers, alongside IO above; the three values differ,
     * and a duplicate would make two dispatchers indistinguishable wherever the labels are
     * compared.
     */
    const val MAIN_DISPATCHER = "MAIN"
    const val DEFAULT_DISPATCHER = "DEFAULT"

    //Tracking 1
    const val INBOX_ENTRY_SCREEN = "home"
    /**
     * The event kind "screen" is paired with screen names such as "home" and "inbox".
     */
    const val SCREEN_EVENT = "screen"
    const val INBOX_OR_NOTIFICATIONS_SCREEN = "inbox"
    const val INBOX_OR_NOTIFICATIONS_EVENT_NAME = "inbox_options"

    //Activity entry
    const val INBOX_ENTRY_EVENT_NAME = "inbox"
    const val LINK_NAME = "entry"

    //Inbox list
    const val INBOX_LIST_EVENT_NAME = "inbox"
    /**
     * All five inbox-list event names equal "inbox", so the name alone doesn't reveal which list
     * action happened.
     */
    const val INBOX_LIST_UNREAD_EVENT_NAME = "inbox"
    const val INBOX_LIST_READ_EVENT_NAME = "inbox"
    const val INBOX_LIST_DELETED_MESSAGE_EVENT_NAME = "inbox"
    const val INBOX_LIST_DELETED_UNDO_MESSAGE_EVENT_NAME = "inbox"

    const val LINK_NAME_MESSAGES = "messages"
    const val LINK_NAME_CARD_FIRST = "first_card"
    const val LINK_NAME_CARD_SECOND = "second_card"
    /**
     * The card labels are capitalised display-style values, unlike the lowercase link names above
     * them.
     */
    const val FIRST_CARD_NAME = "First"
    const val SECOND_CARD_NAME = "Second"

    //Message details
    const val INBOX_DETAILS_EVENT_NAME = "inbox_email"

    //Shared files
    const val INBOX_SHARED_FILES_EVENT_NAME = "inbox"

    //Download attachment message detail
    const val INBOX_DOWNLOAD_ATTACHMENT_MESSAGE_DETAIL_EVENT_NAME = "inbox"


    //Tracking 2
    const val SCREEN_NAME_INBOX = "inbox"
    /**
     * Message detail and attachment screens are reported as "email" and "attachment"; the inbox
     * itself is "inbox".
     */
    const val SCREEN_NAME_INBOX_DETAIL = "email"
    const val SCREEN_NAME_INBOX_ATTACHMENT = "attachment"

    //Event type Tracking 2
    const val TYPE_EVENT = "type"
    /**
     * Values for the "type" key; each differs from the others, so they can be told apart in
     * tracking data.
     */
    const val ACTION_SHARED_FILES = "share_files"
    const val ACTION_OPTION_SHARED_FILES = "email"
    const val ACTION_UNREAD_MESSAGES = "open_message"
    const val ACTION_CLICKED_VIDEO_DETAIL = "play"
    const val ACTION_DELETE_MESSAGE = "delete"
    const val ACTION_MARK_READ_MESSAGE = "mark_read"
    const val ACTION_MARK_UNREAD_MESSAGE = "mark_unread"
    const val ACTION_UNDO_DELETE_MESSAGE = "delete_undo"

    //Event action Tracking 2
    const val RECOVER_MESSAGE_EVENT = "action"
    /**
     * Every constant in this group equals "action" except the download and delete detail ones, so
     * these names serve only for readability at call sites.
     */
    const val DELETE_BULK_MESSAGE_EVENT = "action"
    const val RECOVER_BULK_MESSAGE_EVENT = "action"
    const val LINK_NAME_DELETED_MESSAGE_EVENT = "action"
    const val LINK_NAME_UNREAD_EVENT = "action"
    const val LINK_NAME_DOWNLOAD_ATTACHMENT_MESSAGE_DETAIL_EVENT = "action"
    const val LINK_NAME_UNREAD_MESSAGE_EVENT = "action"
    const val LINK_NAME_READ_MESSAGE_EVENT = "action"
    const val FILTER_ATTACHMENT_MESSAGES_EVENT = "action"
    const val SELECT_ALL_MESSAGES_EVENT = "action"
    const val MOVE_MESSAGE_EVENT = "action"
    const val ACTION_DOWNLOAD_ATTACHMENT_MESSAGE_DETAIL = "download"
    const val ACTION_DELETE_MESSAGE_DETAIL = "delete"
    const val SWITCH_FOLDER_MESSAGES_EVENT = "action"
    const val MARK_BULK__MESSAGES_EVENT = "action"

    //Inbox Flow
    const val INBOX_UNREAD_MESSAGES_SCREEN = "inbox"
    /**
     * The four inbox flow screens share "inbox", and the two detail flow screens further down both
     * use "email".
     */
    const val INBOX_READ_MESSAGES_SCREEN = "inbox"
    const val INBOX_DELETE_MESSAGES_SCREEN = "inbox"
    const val INBOX_MARK_UNREAD_MESSAGES_SCREEN = "inbox"

    //Inbox Message Detail Flow
    const val INBOX_MESSAGE_DETAIL_DELETE_SCREEN = "email"
    const val TOTAL_OPENED_MESSAGES_EVENT = "total_opened_messages"

    //Inbox Download Attachment Message Detail Flow
    const val INBOX_DOWNLOAD_ATTACHMENT_MESSAGE_DETAIL_DELETE_SCREEN = "email"

    /**
     * Events
     */

    //Event link name
    const val LINK_NAME_EVENT = "link_name"

    //Event type
    const val INBOX_SELECT_FILTER_ATTACHMENTS_EVENT_NAME = "filter_attachments"

    /**
     * Each bulk and single-selection event name is distinct, so the trash, recover, delete and
     * mark variants stay separable.
     */
    const val INBOX_SELECT_SEND_TRASH_EVENT_NAME = "trash"
    const val INBOX_SELECT_RECOVER_EVENT_NAME = "recover"
    const val INBOX_SELECT_BULK_DELETE_EVENT_NAME = "delete_bulk"
    const val INBOX_SELECT_RECOVER_BULK_EVENT_NAME = "recover_bulk"
    const val INBOX_SELECT_TRASH_BULK_EVENT_NAME = "trash_bulk"
    const val INBOX_SELECT_BULK_MARK_EVENT_NAME = "mark_bulk"

    /**
     * These are values rather than keys, with "none" as the plain messages value.
     */
    const val INBOX_SELECT_ALL_MESSAGES_VALUE = "select_all"
    const val MESSAGES_VALUE = "none"
    const val FOLDER_HEADER_VALUE = "folder"
    const val ETAG_HEADER_VALUE = "etag"

    const val CLICKED_VIDEO_EVENT = "action"
    const val VIDEO_ID_EVENT = "video_id"

    /**
     * Parameter keys attached to events; the two channel values right after this group are what
     * the channel_identifier key takes.
     */
    const val EMAIL_TEMPLATE_KEY_EVENT = "email_template_key"
    const val CARD_NAME_EVENT = "card_name"
    const val APP_IDENTIFIER_EVENT = "app_identifier"
    const val MODULE_IDENTIFIER_EVENT = "module_identifier"
    const val CHANNEL_IDENTIFIER_EVENT = "channel_identifier"
    const val CHANNEL_IDENTIFIER_DIRECT_ACCESS = "direct_access"
    const val CHANNEL_IDENTIFIER_PUSH_NOTIFICATION = "push_notification"
    const val EMAIL_TITLE_EVENT = "email_title"
    const val EMAIL_CAMPAIGN_ID_EVENT = "email_campaign_id"

    /**
     * MOVE and FAVORITE are upper case, unlike the lower-case tracking values around them, so they
     * can't be swapped with those.
     */
    const val MESSAGE_DETAILS_MARK_AS_UNREAD = "mark_unread"
    const val MESSAGE_DETAILS_MARK_AS_FAVOURITE = "mark_favourite"
    const val FOLDER_TO_TRASH = "change_folder_to_trash"
    const val FOLDER_TO_INBOX = "change_folder_to_inbox"
    const val MOVE_ACTION = "MOVE"
    const val MARK_AS_FAVOURITE_ACTION = "FAVORITE"

    /**
     * The ECE code is "emea", not the lower-case enum name, so these strings can't be derived from
     * MBZalriDexKitRegion names.
     */
    const val REACH_ME_REGION_AMAP = "amap"
    const val REACH_ME_REGION_CN = "cn"
    const val REACH_ME_REGION_ECE = "emea"

    /**
     * A fixed count of 5, held as an Int rather than a Long like the timeouts.
     */
    const val RECENT_UNCACHED_MESSAGES_COUNT = 5
}
