/*
 * Holds the strings sent as the action of tracking events, such as close, save, retry or
 * go_to_step. Each is a const val, so its text is inlined at every use, and changing it changes
 * what is reported.
 */
package com.ixtatia.mycar.aftersales.utils.tracking

object TrackingActions {
    const val ACTION_MORE_INFORMATION = "more_information"
    const val ACTION_CLOSE = "close"
    const val ACTION_SAVE = "save"
    const val ACTION_CANCEL = "cancel"
    const val ACTION_RETRY = "retry"
    const val ACTION_ADD = "add"
    const val ACTION_ADD_DETAILS = "add_details"
    const val ACTION_OPEN_DROPDOWN = "open_dropdown"
    const val ACTION_REMIND_LATER = "remind_later"
    const val ACTION_VIEW_MORE = "view_more"
    const val ACTION_BOOK_APPOINTMENT = "book_appointment"
    const val ACTION_EDIT = "edit"
    const val ACTION_GO_TO_STEP = "go_to_step"
    const val ACTION_CONTINUE = "continue"
}
