/*
 * Turns easy entry/exit types and picker text into localized strings, using the context held by
 * the base view mapper.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import android.content.Context

class VehicleSettingsViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider) {

    /**
     * The when is exhaustive over the four enum values with no else branch, so adding a new
     * EasyEntryExitType will not compile until a label resource is mapped here.
     */
    fun getEasyEntryExitTextByType(type: EasyEntryExitType): String {
        return context.getString(
            when (type) {
                EasyEntryExitType.OFF -> R.string.mystar_leafpage_easy_entry_exit_option_none_label
                EasyEntryExitType.SEAT -> R.string.mystar_leafpage_easy_entry_exit_option_seat_label
                EasyEntryExitType.STEERING_WHEEL ->
                    R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_label
                EasyEntryExitType.STEERING_AND_SEAT ->
                    R.string.mystar_leafpage_easy_entry_exit_option_steering_wheel_and_seat_label
            }
        )
    }

    /**
     * Supplies the confirm button text for the easy entry/exit picker.
     */
    fun getEasyEntryExitConfirmText(): String {
        return context.getString(R.string.mystar_leafpage_vehicle_settings_easy_entry_exit_picker_confirm)
    }
}
