package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * Settings of one charging program.
 */
data class VehicleChargingProgramParameter(
    val chargingProgram: ChargingProgram,
    val maxSoc: Int,
    val autoUnlock: Boolean,
    val locationBasedCharging: Boolean,
    val weeklyProfile: Boolean,
    val clockTimer: Boolean,
    val maxChargingCurrent: Int,
    val ecoCharging: Boolean
)
