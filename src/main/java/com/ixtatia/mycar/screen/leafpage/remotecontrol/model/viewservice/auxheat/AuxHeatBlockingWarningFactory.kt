/*
 * Turns a vehicle status into the title, message and tracking name of an aux heat warning popup,
 * or null when the aux heat state is not blocking. The status is mapped to an aux heat state; its
 * highest warning picks localized strings from the held resources and a fixed tracking name. All
 * three lookups run on that same warning, so title, text and tracking always match.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat

import android.content.res.Resources

import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState

/**
 * [AuxHeatBlockingWarningFactory] that provides a [BlockingWarning] from [MappedVehicleStatus]
 */

class AuxHeatBlockingWarningFactory(
    private val resources: Resources
) {

    fun createBlockingWarning(status: MappedVehicleStatus): BlockingWarning? {
        val auxHeatState = status.vehicleStatus.mapToAuxHeatState()
        val auxHeatWarning: AuxHeatWarning? = (auxHeatState).highestWarning
        with(auxHeatWarning) {
            // Whether to block comes from isBlockingWarning alone; the warning only picks the
            // texts, so a blocking state with a null or unmatched warning yields a warning with
            // empty title, text and tracking.
            if (auxHeatState.isBlockingWarning) {
                return BlockingWarning(
                    getErrorTitle(),
                    getErrorText(),
                    getTracking()
                )
            }
        }
        return null
    }

    /**
     * The three mappers cover the same three warnings; any other value, including null, maps to an
     * empty string.
     */
    private fun AuxHeatWarning?.getErrorTitle(): String =
        when (this) {
            AuxHeatWarning.FUEL_ON_RESERVE -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_fuel_on_reserve_title)
            AuxHeatWarning.LOW_VOLTAGE -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_low_voltage_title)
            AuxHeatWarning.NO_BUDGET -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_no_budget_title)
            else -> ""
        }

    private fun AuxHeatWarning?.getErrorText(): String =
        when (this) {
            AuxHeatWarning.FUEL_ON_RESERVE -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_fuel_on_reserve_text)
            AuxHeatWarning.LOW_VOLTAGE -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_low_voltage_text)
            AuxHeatWarning.NO_BUDGET -> resources.getString(R.string.mystar_remote_controls_auxheat_warning_popup_no_budget_text)
            else -> ""
        }

    private fun AuxHeatWarning?.getTracking(): String = when (this) {
        AuxHeatWarning.FUEL_ON_RESERVE -> AuxHeatTrackingNames.FUEL
        AuxHeatWarning.LOW_VOLTAGE -> AuxHeatTrackingNames.VOLTAGE
        AuxHeatWarning.NO_BUDGET -> AuxHeatTrackingNames.BUDGET
        else -> ""
    }

    /**
     * Result handed back to callers; tracking holds one of the names below or an empty string.
     */
    data class BlockingWarning(val title: String, val message: String, val tracking: String)

    private object AuxHeatTrackingNames {
        const val FUEL = "fuel_on_reserve"
        const val VOLTAGE = "low_voltage"
        const val BUDGET = "no_budget"
    }
}
