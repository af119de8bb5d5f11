/*
 * Turns an optional stolen-vehicle error into display text, falling back to a generic string
 * resource.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError

open class StolenVehicleErrorViewMapper(val context: Context) {

    fun mapToErrorMessage(error: StolenVehicleError? = null): String {
        // A null error and a null combined text both fall through to the generic message.
        error?.getCombinedErrorText(context)?.let { errorMessage ->
            return errorMessage
        } ?: return mapToBaseErrorMessage()
    }

    private fun mapToBaseErrorMessage(): String = context.getString(
        R.string.mystar_leafpage_svh_error_generic_message
    )
}
