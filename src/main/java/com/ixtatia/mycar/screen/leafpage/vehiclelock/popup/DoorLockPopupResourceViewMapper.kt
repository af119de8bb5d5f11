/*
 * Resolves the flip window popup texts from Android string resources through the given Context: a
 * tailgate flip window open title and message, plus a shared legal info close button label.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock.popup

import android.content.Context
import com.ixtatia.mycar.R

internal class DoorLockPopupResourceViewMapper(
    private val context: Context,
) {

    fun getTitle(): String =
        context.getString(
            R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_title
        )

    fun getMessage(): String =
        context.getString(
            R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_text
        )

    fun getPositiveButton(): String =
        context.getString(
            R.string.mystar_popup_legal_info_close_button
        )
}
