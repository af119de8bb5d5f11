package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * Teenage and valet driving modes.
 */
data class DrivingModes(
    val teenageDrivingMode: VehicleAttribute<DrivingModeState, NoUnit> = initialVehicleAttribute(),
    val valetDrivingMode: VehicleAttribute<DrivingModeState, NoUnit> = initialVehicleAttribute()
)
