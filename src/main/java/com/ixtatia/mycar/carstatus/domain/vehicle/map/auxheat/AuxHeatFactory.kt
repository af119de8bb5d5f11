/*
 * Turns the auxheat state attribute of the SDK vehicle status into the app's MappedAuxHeat.
 */
package com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Maps the vehicle's auxiliary heating state.
 */
class AuxHeatFactory {

    fun create(vehicleStatus: VehicleStatus): MappedAuxHeat = MappedAuxHeat(vehicleStatus.auxheat.state.mapToAuxHeatStatus())
}

/**
 * The app's status of an auxiliary heating state attribute: INVALID or NO_VALUE when the vehicle
 * reported none.
 */
fun com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute<AuxheatState, *>.mapToAuxHeatStatus(): AuxHeatStatus =
    when {
        // No value is checked before validity, so an attribute that is both absent and invalid
        // maps to NO_VALUE, not INVALID.
        isNoValue -> AuxHeatStatus.NO_VALUE
        !isValid -> AuxHeatStatus.INVALID
        else -> when (value) {
            AuxheatState.INACTIVE -> AuxHeatStatus.INACTIVE
            AuxheatState.NORMAL_HEATING -> AuxHeatStatus.HEATING_NORMAL
            AuxheatState.NORMAL_VENTILATION -> AuxHeatStatus.VENTILATION_NORMAL
            AuxheatState.MANUAL_HEATING -> AuxHeatStatus.HEATING_MANUAL
            AuxheatState.POST_HEATING -> AuxHeatStatus.HEATING_POST
            AuxheatState.POST_VENTILATION -> AuxHeatStatus.VENTILATION_POST
            AuxheatState.AUTO_HEATING -> AuxHeatStatus.HEATING_AUTO
            // An unknown or missing state on a valid attribute counts as INVALID. No branch here
            // yields ACTIVE.
            AuxheatState.UNKNOWN, null -> AuxHeatStatus.INVALID
        }
    }
