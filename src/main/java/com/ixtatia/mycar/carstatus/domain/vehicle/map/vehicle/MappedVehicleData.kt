package com.ixtatia.mycar.carstatus.domain.vehicle.map.vehicle

/**
 * Whether the engine hood is open, or that the vehicle reported it as unknown or invalid.
 */
enum class OpenStatus {
    CLOSED,
    OPENED,
    UNKNOWN,
    INVALID,
}

/**
 * The vehicle data part of the vehicle status.
 */
data class MappedVehicleData(val engineHood: OpenStatus)
