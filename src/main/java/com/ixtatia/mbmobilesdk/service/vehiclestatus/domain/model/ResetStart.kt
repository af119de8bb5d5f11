package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * A trip value since the last reset and since the start.
 */
data class ResetStart<T, in U : Enum<*>>(
    val reset: VehicleAttribute<T, U> = initialVehicleAttribute(),
    val start: VehicleAttribute<T, U> = initialVehicleAttribute()
)
