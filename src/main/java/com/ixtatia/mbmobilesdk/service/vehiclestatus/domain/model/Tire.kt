package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.PressureUnit

/**
 * Pressure and warning level of one tire.
 */
data class Tire(
    val pressureKpa: VehicleAttribute<Double, PressureUnit> = initialVehicleAttribute(),
    val warningLevel: VehicleAttribute<TireMarkerState, NoUnit> = initialVehicleAttribute()
)
