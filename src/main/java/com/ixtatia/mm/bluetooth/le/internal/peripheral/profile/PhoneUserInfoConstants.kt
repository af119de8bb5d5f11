package com.ixtatia.mm.bluetooth.le.internal.peripheral.profile

import java.util.UUID

/**
 * The phone user info service this device offers. The tree names no values for it: these are chosen here.
 */
internal object PhoneUserInfoConstants {
    val SERVICE_UUID: UUID = UUID.fromString("5c2b0400-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val PROFILE_CHARACTERISTIC_UUID: UUID = UUID.fromString("5c2b0401-7f1e-4c36-9b6a-1d4e2a6f0b01")
}
