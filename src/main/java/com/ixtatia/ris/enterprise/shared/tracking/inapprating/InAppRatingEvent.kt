/*
 * Declares the analytics events for the in-app rating dialog as four singleton objects, each
 * handing MyStarEvent a fixed event name, an action flag and no extra values. Only the dialog
 * being shown is flagged as a non-action; the three button clicks are flagged as actions.
 */
package com.ixtatia.ris.enterprise.shared.tracking.inapprating

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class InAppRatingEvent(tag: String, isAction: Boolean, values: Map<String, String> = mapOf()) :
    MyStarEvent(tag, isAction, values) {

    object DialogShown : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_SHOWN, false)
    object DialogYesClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_YES_CLICKED, true)
    object DismissClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_DISMISS_CLICKED, true)
    object DialogLaterClicked : MyStarEvent(EVENT_NAME_IN_APP_RATING_DIALOG_REMIND_LATER_CLICKED, true)

    /**
     * The event names are public constants, so code outside this class can refer to the same tags.
     */
    companion object {
        const val EVENT_NAME_IN_APP_RATING_DIALOG_SHOWN = "inApp_rating_dialog_shown"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_YES_CLICKED = "inApp_rating_dialog_yes_clicked"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_DISMISS_CLICKED = "inApp_rating_dialog_dismiss_clicked"
        const val EVENT_NAME_IN_APP_RATING_DIALOG_REMIND_LATER_CLICKED =
            "inApp_rating_dialog_remind_later_clicked"
    }
}
