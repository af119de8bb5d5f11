/*
 * Gives the edit screen its update-error popup text, the app's generic error string resource.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.edit

import android.content.Context
import com.ixtatia.mycar.R

class RfidCardsEditViewMapper(
    private val context: Context,
) {

    fun getUpdateRfidCardErrorPopupMessage() = context.getString(R.string.mystar_generic_error_message)
}
