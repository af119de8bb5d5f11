/*
 * Turns a read request into a read queued on the currently connected peripheral, and reports setup
 * problems as CommandResult errors. It checks the server first, then the peripheral that the
 * server exposes, and only then asks that peripheral to read. Enqueued means the request was
 * accepted, not that a value has arrived.
 */
package com.ixtatia.mm.bluetooth.le.api.central

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.toLog
import java.util.UUID

class CharacteristicReaderImpl : CharacteristicReader {
    override fun read(
        serviceId: UUID,
        characteristicUuid: UUID,
        gattCentralServer: GattCentralServer?
    ): CommandResult {

        val tag = CharacteristicReaderImpl::class.java.simpleName
        if (gattCentralServer == null) {
            BleLogger.w(
                "Not able to read. Reason: Gatt central server not available",
                tag
            )
            return CommandResult.ErrorCentralServerNotAvailable
        }

        val peripheral = gattCentralServer.peripheralConnected.value
        if (peripheral == null) {
            BleLogger.w(
                "Not able to read characteristic:$characteristicUuid. Reason: Peripheral not available",
                tag
            )
            return CommandResult.ErrorPeripheralNotConnected
        }

        val readCharacteristic = peripheral.readCharacteristic(
                serviceId,
                characteristicUuid
            )

        BleLogger.v(
            "Read result:$readCharacteristic, ${peripheral.toLog()}, serviceId:$serviceId, characteristicId:$characteristicUuid",
            tag
        )

        // Any false from the peripheral is reported as a missing characteristic, because the
        // reader does not look the characteristic up beforehand.
        return if (readCharacteristic) {
            CommandResult.Enqueued
        } else {
            CommandResult.ErrorCharacteristicNotAvailable
        }
    }
}
