package com.ixtatia.mycar.screen.leafpage.vehicleservice

/**
 * The starter battery's health as the home tab and the vehicle tab warn of it: critical, or nothing to show.
 */
enum class StarterBatteryHealthState {
    CRITICAL,
    NO_DISPLAY
}
