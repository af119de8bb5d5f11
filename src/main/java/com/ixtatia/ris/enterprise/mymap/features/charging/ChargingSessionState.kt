package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * The states of a charging session at a station.
 */
enum class ChargingSessionState {
    PENDING,
    STARTED,
    WAITING_FOR_USER,
    STOPPING,
    STOPPED,
    COMPLETED,
    FAILED
}
