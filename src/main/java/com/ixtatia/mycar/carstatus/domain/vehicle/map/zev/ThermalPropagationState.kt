package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * The high-voltage battery's thermal propagation warning level.
 */
enum class ThermalPropagationState {
    NO_WARNING,
    WARNING_1,
    WARNING_2,
    UNKNOWN,
    INVALID,
}
