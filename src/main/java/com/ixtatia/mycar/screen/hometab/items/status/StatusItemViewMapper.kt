/*
 * Turns home status card values into localized strings through the context's resources; the
 * mileage is formatted into a resource string, and the other two are fixed strings.
 */
package com.ixtatia.mycar.screen.hometab.items.status

import android.content.Context

import com.ixtatia.mycar.R

class StatusItemViewMapper(private val context: Context) {

    fun getMileageText(mileage: String): String =
        context.getString(R.string.mycar_home_card_mileage_text, mileage)

    fun getMultipleWarningsLineName(): String =
        context.getString(R.string.mycar_home_warnings_multiple_warnings)

    fun getMultipleWarningsLineValue(): String {
        return context.getString(R.string.mycar_home_warnings_more)
    }
}
