/*
 * Provides the generic stolen-vehicle-help error message, read from the given context's string
 * resources.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.edituserdata

import android.content.Context
import com.ixtatia.mycar.R

class StolenVehicleHelpUserDataEditViewMapper(val context: Context) {

    fun mapToBaseErrorMessage(): String {
        return context.getString(R.string.mystar_leafpage_svh_error_generic_message)
    }
}
