package com.ixtatia.mbreachmekit.core.utils.enums

/**
 * What a message shown to the user (snackbar) is about.
 */
enum class TypeMessage {
    ATTACHMENT_DETAIL,
    ATTACHMENT_LIST,
    DELETE,
    FAVOURITE,
    FETCH_MESSAGE,
    MESSAGE_DETAIL_ERROR,
    MESSAGE_DETAIL_SUCCESS,
    READ,
    UNREAD
}
