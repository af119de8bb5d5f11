package com.ixtatia.mycar.carstatus.domain.vehicle.map.windows

/**
 * The windows together: moving, airing (ventilation position), some or all open, closed, or no or
 * an invalid state reported.
 */
enum class WindowsOverallState {
    RUNNING,
    AIRING,
    OPEN,
    COMPLETELY_OPEN,
    CLOSED,
    INVALID,
    NO_VALUE
}
