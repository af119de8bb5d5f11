package com.ixtatia.mbbluetoothkit.ignition

import com.ixtatia.companion.bluetooth.framework.MbConnectionManager

/** The car's ignition as the head unit link broadcasts it (the status extra of its ignition intent). */
enum class IgnitionState(private val intentValue: String) {
    ON(MbConnectionManager.VEHICLE_IGN_ON),
    OFF(MbConnectionManager.VEHICLE_IGN_OFF),
    ACC(MbConnectionManager.VEHICLE_IGN_ACC),
    LOCK(MbConnectionManager.VEHICLE_IGN_LOCK),
    UNKNOWN(MbConnectionManager.VEHICLE_IGN_UNKNOWN);

    companion object {
        /** The state of a broadcast status extra; any other value (e.g. the socket closing) is UNKNOWN. */
        fun mapFromIntent(value: String): IgnitionState = entries.firstOrNull { it.intentValue == value } ?: UNKNOWN
    }
}
