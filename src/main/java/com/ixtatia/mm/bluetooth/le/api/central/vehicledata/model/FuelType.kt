/*
 * Fuel type by its wire value; safeValueOf gives null for null or unknown values.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

enum class FuelType(val value: Int) {
    GAS(0),
    ELECTRIC(1),
    LIQUID(2);

    companion object {
        fun safeValueOf(value: Int?): FuelType? = entries.firstOrNull { it.value == value }
    }
}
