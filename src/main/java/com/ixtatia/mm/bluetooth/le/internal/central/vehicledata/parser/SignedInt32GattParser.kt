/*
 * Decodes a four-byte signed integer at a given offset through IntConverter, little-endian by
 * default. It returns null when fewer than four bytes remain or when the result equals
 * Int.MAX_VALUE.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import java.nio.ByteOrder

internal class SignedInt32GattParser(
    private val intConverter: IntConverter = IntConverter(),
    private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
) : GattParser<Int?> {
    override fun parse(
        byteArray: ByteArray,
        startIndex: Int
    ): Int? {
        // Four bytes from startIndex are needed, so startIndex 2 requires a size of at least 6.
        if (byteArray.size < startIndex + 4) {
            BleLogger.w("Unable to parse signed int 32. Reason: Incorrect data size, size:${byteArray.size} startIndex:${startIndex}")
            return null
        }

        val signedIntValue = intConverter.toIntFromSignedInt32(byteArray, startIndex, byteOrder)

        // Int.MAX_VALUE marks a value that is not available
        return if (Int.MAX_VALUE == signedIntValue) {
            BleLogger.v("Not available signed int32")
            null
        } else {
            signedIntValue
        }
    }
}
