package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * App-side preconditioning error, as ZevFactory maps it from the vehicle status.
 */
enum class PrecondErrorState {
    NO_CHANGE,
    BATTERY_OR_FUEL_LOW,
    AVAILABLE_AFTER_RESTART,
    CHARGING_NOT_FINISHED,
    GENERAL_ERROR,
    REGULAR_CLIMATIZATION_ACTIVE,
    UNKNOWN,
    INVALID
}
