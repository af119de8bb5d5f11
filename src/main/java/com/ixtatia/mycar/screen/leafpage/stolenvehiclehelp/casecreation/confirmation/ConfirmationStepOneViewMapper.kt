/*
 * Supplies the localized title and positive and negative button labels for the country picker of
 * the first confirmation step. Each getter reads a string resource through the context inherited
 * from StolenVehicleErrorViewMapper, since the constructor parameter is not kept as a property.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleErrorViewMapper

class ConfirmationStepOneViewMapper(context: Context) : StolenVehicleErrorViewMapper(context) {
    fun getDialogPickerTitle(): String {
        return context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_title)
    }

    fun getDialogPickerPositiveButton(): String {
        return context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_set)
    }

    fun getDialogPickerNegativeButton(): String {
        return context.getString(R.string.mystar_leafpage_svh_confirmation_step_1_country_picker_cancel)
    }
}
