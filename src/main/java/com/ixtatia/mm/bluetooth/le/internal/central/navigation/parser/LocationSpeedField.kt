package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

/**
 * Bits of the location and speed flag field (the Bluetooth location and navigation profile's order).
 */
internal enum class LocationSpeedField(val bitIndex: Int) {
    INSTANTANEOUS_SPEED(0),
    TOTAL_DISTANCE(1),
    LOCATION(2)
}
