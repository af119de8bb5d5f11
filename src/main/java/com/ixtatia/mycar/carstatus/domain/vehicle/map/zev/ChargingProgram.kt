package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * App-side selected charge program; programs without an app-side counterpart are UNKNOWN.
 */
enum class ChargingProgram {
    DEFAULT, INSTANT, HOME, WORK, UNKNOWN, INVALID
}
