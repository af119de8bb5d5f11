/*
 * Distance unit by wire value: 0 is kilometers and 1 is miles; safeValueOf returns null for
 * anything else.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class MaintenanceDistanceUnit(val value: Int) {
    KILOMETERS(0),
    MILES(1);

    companion object {
        fun safeValueOf(value: Int?): MaintenanceDistanceUnit? = entries.firstOrNull { it.value == value }
    }
}
