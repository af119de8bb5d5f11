/*
 * Sends a value to one characteristic of the connected peripheral, and returns a CommandResult
 * saying whether the write was queued or why it was refused. The checks run in order: server
 * present, peripheral connected, characteristic found on that peripheral. The first check that
 * fails decides the error, and writeCharacteristic is called only when all of them pass. Enqueued
 * reports that the write was accepted, not its outcome.
 */
package com.ixtatia.mm.bluetooth.le.api.central

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.toHex
import com.ixtatia.mm.bluetooth.le.internal.toLog
import com.welie.blessed.WriteType
import java.util.UUID

class CharacteristicWriterImpl : CharacteristicWriter {

    override fun write(
        serviceId: UUID,
        characteristicUuid: UUID,
        value: ByteArray,
        gattCentralServer: GattCentralServer?,
        writeType: WriteType
    ): CommandResult {

        val tag = CharacteristicWriterImpl::class.java.simpleName

        if (gattCentralServer == null) {
            BleLogger.w(
                "Not able to write. Reason: Gatt central server not available",
                tag
            )
            return CommandResult.ErrorCentralServerNotAvailable
        }

        val peripheral = gattCentralServer.peripheralConnected.value
        if (peripheral == null) {
            BleLogger.w(
                "Not able to write characteristic ${characteristicUuid}, value: \$${value.toHex()}, writeType:$writeType. Reason: Peripheral not connected",
                tag
            )
            return CommandResult.ErrorPeripheralNotConnected
        }

        // Looking the characteristic up first lets a missing characteristic be told apart from a
        // refused write, which becomes ErrorUnknown below.
        val characteristic = peripheral.getCharacteristic(serviceId, characteristicUuid)
        if (characteristic == null) {
            BleLogger.w(
                "Not able to write  ${peripheral.toLog()}, service:$serviceId, characteristic:$characteristicUuid, writeType:$writeType, value: ${value.toHex()}. Reason: Characteristic not available ",
                tag
            )
            return CommandResult.ErrorCharacteristicNotAvailable
        }

        val writeCharacteristic = peripheral.writeCharacteristic(
            serviceId,
            characteristicUuid,
            value,
            writeType
        )

        BleLogger.v(
            "Write result:$writeCharacteristic, ${peripheral.toLog()}, characteristic $characteristicUuid, value: \$${value.toHex()}, writeType:$writeType. ",
            tag
        )

        // A false here comes after the characteristic was found, so it has no known cause and is
        // reported as ErrorUnknown.
        return if (writeCharacteristic) {
            CommandResult.Enqueued
        } else {
            CommandResult.ErrorUnknown
        }
    }
}
