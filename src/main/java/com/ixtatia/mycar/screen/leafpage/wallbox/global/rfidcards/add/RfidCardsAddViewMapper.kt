/*
 * Resolves the generic error message from resources on each access, giving the RFID add flow its
 * error popup text.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.add

import android.content.Context
import com.ixtatia.mycar.R

class RfidCardsAddViewMapper(private val context: Context) {

    val addRfidCardErrorPopupMessage: String
        get() = context.getString(R.string.mystar_generic_error_message)
}
