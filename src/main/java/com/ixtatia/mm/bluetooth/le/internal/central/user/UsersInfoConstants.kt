package com.ixtatia.mm.bluetooth.le.internal.central.user

import java.util.UUID

/**
 * The head unit's users info service. The tree names no values for it: these are chosen here.
 */
internal object UsersInfoConstants {
    val SERVICE_UUID: UUID = UUID.fromString("5c2b0200-7f1e-4c36-9b6a-1d4e2a6f0b01")
    val DRIVER_USER_ID_CHARACTERISTIC: UUID = UUID.fromString("5c2b0201-7f1e-4c36-9b6a-1d4e2a6f0b01")
}
