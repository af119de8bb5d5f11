package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview

import android.content.Context

import com.ixtatia.mycar.R

/**
 * Supplies the localized strings for the delete-card confirmation popup.
 */
class RfidCardsOverviewViewMapper(
    private val context: Context
) {
    /**
     * Uses the app-wide generic error text rather than a message specific to deletion.
     */
    fun getErrorDeleteRfidPopupMessage(): String {
        return context.getString(R.string.mystar_generic_error_message)
    }

    fun getDeleteRfidPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_title)
    }

    fun getDeleteRfidPopupMessage(): String {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_text)
    }

    fun getDeleteRfidPopupCancel(): String {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_button_cancel)
    }

    fun getDeleteRfidPopupConfirm(): String {
        return context.getString(R.string.mystar_leafpage_global_wallbox_rfid_cards_overview_delete_confirm_button_confirm)
    }
}
