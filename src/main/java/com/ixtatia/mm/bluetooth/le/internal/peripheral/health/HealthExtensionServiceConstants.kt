package com.ixtatia.mm.bluetooth.le.internal.peripheral.health

import java.util.UUID

/**
 * The health extension service this device offers. The tree names no values for it: these are chosen here.
 */
internal object HealthExtensionServiceConstants {
    val SERVICE_UUID: UUID = UUID.fromString("5c2b0300-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val STRESS_RATE_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0301-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val STEPS_PER_DAY_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0302-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val INTENSIVE_MODE_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0303-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val RR_INTERVAL_SUPPORT_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0304-7f1e-4c36-9b6a-1d4e2a6f0b01")
}
