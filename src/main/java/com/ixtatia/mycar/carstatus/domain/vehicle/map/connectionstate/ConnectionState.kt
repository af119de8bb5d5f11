package com.ixtatia.mycar.carstatus.domain.vehicle.map.connectionstate

/**
 * The vehicle's connection to the backend: connected, disconnected because the data connection was
 * switched off in the vehicle (planned), disconnected for another reason (unplanned), or unknown.
 */
enum class ConnectionState {
    CONNECTED,
    PLANNED_DISCONNECTED,
    UNPLANNED_DISCONNECTED,
    UNKNOWN
}
