/*
 * Speed unit by wire value: 0 is km/h and 1 is mph; safeValueOf gives null otherwise.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class SpeedUnit(val value: Int) {
    KILOMETERS_PER_HOUR(0),
    MILES_PER_HOUR(1);

    companion object {
        fun safeValueOf(value: Int?): SpeedUnit? = entries.firstOrNull { it.value == value }
    }
}
