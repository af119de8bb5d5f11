/*
 * Decodes eight bytes starting at startIndex into a Long, using little-endian order unless another
 * ByteOrder is passed in.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class UnsignedInt64GattParser(private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : GattParser<Long?> {

    override fun parse(byteArray: ByteArray, startIndex: Int): Long? {
        val bytesRequired = 8 // int64

        if (byteArray.size < startIndex + bytesRequired) {
            BleLogger.w("Not able to parse navigation state info. Reason: Data size incorrect, size:${byteArray.size}, startIndex:$startIndex",
                "UnsignedInt64GattParser")
            return null
        }

        // The absolute getLong leaves the buffer position untouched; bytes 01 00 00 00 00 00 00 00
        // read little-endian give 1.
        return ByteBuffer.wrap(byteArray)
            .order(byteOrder)
            .getLong(startIndex)
    }
}
