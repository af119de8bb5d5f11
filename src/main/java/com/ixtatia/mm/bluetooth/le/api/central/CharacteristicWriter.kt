package com.ixtatia.mm.bluetooth.le.api.central

import com.welie.blessed.WriteType
import java.util.UUID

/**
 * Writes a characteristic of a service on the peripheral that the server is connected to.
 */
interface CharacteristicWriter {
    fun write(
        serviceId: UUID,
        characteristicUuid: UUID,
        value: ByteArray,
        gattCentralServer: GattCentralServer?,
        writeType: WriteType
    ): CommandResult
}
