package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.amg

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.initialVehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * AMG stage mode of the vehicle.
 */
data class Amg(
    val stageModeState: VehicleAttribute<AmgStageModeState, NoUnit> = initialVehicleAttribute(),
    val stageModeError: VehicleAttribute<AmgStageModeError, NoUnit> = initialVehicleAttribute()
)
