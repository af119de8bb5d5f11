package com.ixtatia.mm.bluetooth.le.internal.peripheral.heartrate

import java.util.UUID

/**
 * The Bluetooth heart rate service and its characteristics (the assigned numbers of the Bluetooth SIG).
 */
internal object HeartRateServiceConstants {
    const val SERVICE_NAME = "Heart Rate Service"
    val HEART_RATE_SERVICE_UUID: UUID = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    val HEART_RATE_MEASUREMENT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    val HEART_RATE_CONTROL_POINT_CHARACTERISTIC_UUID: UUID = UUID.fromString("00002a39-0000-1000-8000-00805f9b34fb")
}
