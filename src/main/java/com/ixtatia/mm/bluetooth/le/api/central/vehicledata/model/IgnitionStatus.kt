package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

/**
 * The ignition state by its value on the wire (values from 4 up are ignored by the parser).
 */
enum class IgnitionStatus(val value: Int) {
    OFF(0),
    ACCESSORY(1),
    ON(2),
    START(3);

    companion object {
        fun fromValue(value: Int): IgnitionStatus? = entries.firstOrNull { it.value == value }
    }
}
