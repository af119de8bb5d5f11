/*
 * Supplies the localized texts for the delete-card confirmation popup and its error message. Each
 * property's getter calls context.getString on every access, so nothing is cached at construction
 * and the text follows the context's current resources.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview

import android.content.Context

import com.ixtatia.mycar.R

class RfidCardsOverviewViewMapper(
    private val context: Context
) {
    /**
     * Uses the app's generic error string rather than a delete-specific one.
     */
    val errorDeleteRfidPopupMessage: String get() {
        return context.getString(R.string.mystar_generic_error_message)
    }

    val deleteRfidPopupTitle: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_title)
    }

    val deleteRfidPopupMessage: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_text)
    }

    val deleteRfidPopupCancel: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_button_cancel)
    }

    val deleteRfidPopupConfirm: String get() {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_button_confirm)
    }
}
