package com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat

/**
 * What the auxiliary heating is doing, or that the vehicle reported nothing (valid) about it.
 */
enum class AuxHeatStatus {
    INVALID,
    NO_VALUE,
    INACTIVE,
    ACTIVE,
    HEATING_NORMAL,
    HEATING_MANUAL,
    HEATING_POST,
    HEATING_AUTO,
    VENTILATION_NORMAL,
    VENTILATION_POST,
}
