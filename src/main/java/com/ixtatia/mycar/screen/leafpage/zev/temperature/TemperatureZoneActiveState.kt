package com.ixtatia.mycar.screen.leafpage.zev.temperature

/**
 * Whether a temperature zone of the car is active, inactive, reported invalid, or unknown.
 */
enum class TemperatureZoneActiveState {
    ACTIVE,
    INACTIVE,
    INVALID,
    UNKNOWN,
}
