package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/**
 * State of the sunroof and its blinds.
 */
data class Sunroof(
    val event: VehicleAttribute<SunroofEventState, NoUnit> = initialVehicleAttribute(),
    val isEventActive: VehicleAttribute<ActiveState, NoUnit> = initialVehicleAttribute(),
    val status: VehicleAttribute<SunroofState, NoUnit> = initialVehicleAttribute(),
    val blindFront: VehicleAttribute<SunroofBlindState, NoUnit> = initialVehicleAttribute(),
    val blindRear: VehicleAttribute<SunroofBlindState, NoUnit> = initialVehicleAttribute()
)
