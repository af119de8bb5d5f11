/*
 * Maintenance priority from NONE (0) to HIGH (3); safeValueOf maps null and any other value to
 * null.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class MaintenancePriority(val value: Int) {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    companion object {
        fun safeValueOf(value: Int?): MaintenancePriority? = entries.firstOrNull { it.value == value }
    }
}
