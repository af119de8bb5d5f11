/*
 * Immutable snapshot of auxiliary heating data whose derived properties turn the status and
 * warning list into flags for the UI. Every flag is recomputed on each read from the constructor
 * values, so nothing is cached.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class AuxHeatState(
    val status: AuxHeatStatus,
    val warnings: List<AuxHeatWarning>,
    val runtime: Int,
    val timeSelectionState: AuxheatTimeSelectionState,
    val times: Triple<Int, Int, Int>,
) {
    /**
     * Any status other than INVALID, NO_VALUE or INACTIVE counts as running, including the
     * ventilation states.
     */
    val isRunning get() = when (status) {
        AuxHeatStatus.INVALID,
        AuxHeatStatus.NO_VALUE,
        AuxHeatStatus.INACTIVE -> false
        else -> true
    }

    val isWarning get() = warnings.isNotEmpty()
    val isInvalid get() = status == AuxHeatStatus.INVALID
    /**
     * Blocks only while idle: a NO_BUDGET, FUEL_ON_RESERVE or LOW_VOLTAGE warning with a running
     * status leaves this false.
     */
    val isBlockingWarning get() = isWarning && !isRunning && warnings.containsAnyOf(
        AuxHeatWarning.NO_BUDGET,
        AuxHeatWarning.FUEL_ON_RESERVE,
        AuxHeatWarning.LOW_VOLTAGE
    )
    /**
     * Takes the first entry as the highest, so the list's order decides it; null when there are no
     * warnings.
     */
    val highestWarning get() = warnings.firstOrNull()
    val isVentilating
        get() = status in listOf(
            AuxHeatStatus.VENTILATION_NORMAL,
            AuxHeatStatus.VENTILATION_POST
        )

    val isBatteryWarning: Boolean
        get() = warnings.containsAnyOf(
            AuxHeatWarning.LOW_VOLTAGE,
            AuxHeatWarning.LOW_VOLTAGE_OPERATION
        )
}
