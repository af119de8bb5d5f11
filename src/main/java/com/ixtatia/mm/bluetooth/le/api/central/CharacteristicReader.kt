package com.ixtatia.mm.bluetooth.le.api.central

import java.util.UUID

/**
 * Reads a characteristic of a service on the peripheral that the server is connected to.
 */
interface CharacteristicReader {
    fun read(serviceId: UUID, characteristicUuid: UUID, gattCentralServer: GattCentralServer?): CommandResult
}
