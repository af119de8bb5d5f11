/*
 * Decodes a two-byte unsigned integer at a given offset through IntConverter, little-endian by
 * default. It returns null when fewer than two bytes remain or when the result is 65535.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import java.nio.ByteOrder

internal class UnsignedInt16GattParser(
    private val intConverter: IntConverter = IntConverter(),
    private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
) : GattParser<Int?> {
    override fun parse(
        byteArray: ByteArray,
        startIndex: Int
    ): Int? {
        // With startIndex 4, the array must hold at least 6 bytes so that indices 4 and 5 exist.
        if (byteArray.size < startIndex + 2) {
            BleLogger.w("Unable to parse unsigned int 16 Reason: Incorrect data size, size:${byteArray.size} startIndex:${startIndex}")
            return null
        }

        val unsignedIntValue = intConverter.toIntFromUnsignedInt16(byteArray, startIndex, byteOrder)

        // 65535 marks a value that is not available
        return if (65535 == unsignedIntValue) {
            BleLogger.v("No unsigned int value available", "UnsignedInt16GattParser")
            null
        } else
            unsignedIntValue
    }
}
