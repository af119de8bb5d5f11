package com.ixtatia.mycar.carstatus.domain.vehicle.map.zev

/**
 * App-side weekday of departure times and charging timers.
 */
enum class Day {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY, UNKNOWN, INVALID
}
