package com.ixtatia.mm.bluetooth.le.api.availability

import java.util.UUID

/**
 * A feature of a GATT service: available when the connected peripheral offers its characteristic.
 */
interface GattFeature {
    val serviceUuid: UUID
    val characteristicUuid: UUID
}
