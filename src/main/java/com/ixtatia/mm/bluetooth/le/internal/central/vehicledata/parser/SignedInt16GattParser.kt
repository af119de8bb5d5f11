/*
 * Decodes a two-byte signed integer at a given offset of a GATT payload through IntConverter, in
 * little-endian order unless another ByteOrder is injected. Null comes back both when bytes are
 * missing and when the decoded value is 32767, so callers cannot tell those two cases apart.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import java.nio.ByteOrder

internal class SignedInt16GattParser constructor(
    private val intConverter: IntConverter = IntConverter(),
    private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
) : GattParser<Int?> {
    override fun parse(
        byteArray: ByteArray,
        startIndex: Int
    ): Int? {
        // Bytes startIndex and startIndex + 1 are read, so size 3 with startIndex 2 is rejected
        // because 3 < 4.
        if (byteArray.size < startIndex + 2) {
            BleLogger.w("Unable to parse signed int 16 Reason: Incorrect data size, size:${byteArray.size} startIndex:${startIndex}")
            return null
        }

        val signedIntValue = intConverter.toIntFromSignedInt16(byteArray, startIndex, byteOrder)

        // 32767 marks a value that is not available
        return if (32767 == signedIntValue) {
            BleLogger.v("No signed int value available", "SignedInt16GattParser")
            null
        } else
            signedIntValue
    }
}
