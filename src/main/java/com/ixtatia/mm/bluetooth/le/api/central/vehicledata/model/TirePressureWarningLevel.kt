/*
 * Maps the warning level's integer code to an entry; safeValueOf gives null for null or any
 * unlisted code, such as 5.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class TirePressureWarningLevel(val value: Int) {
    NO_WARNING(0),
    SOFT_WARNING(1),
    LOW_PRESSURE(2),
    DEFLATION(3),
    UNKNOWN_WARNING(4);

    companion object {
        fun safeValueOf(value: Int?): TirePressureWarningLevel? = entries.firstOrNull { it.value == value }
    }
}
