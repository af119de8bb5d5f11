package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * A trip value since reset and start, and the same for the electric drive.
 */
data class ZeResetStart<T, in U : Enum<*>>(
    val reset: VehicleAttribute<T, U> = initialVehicleAttribute(),
    val start: VehicleAttribute<T, U> = initialVehicleAttribute(),
    val ze: ResetStart<T, U> = ResetStart()
)
