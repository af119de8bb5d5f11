/*
 * Reads the single byte at startIndex as an unsigned integer through IntConverter.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter

internal class UnsignedInt8GattParser(
    private val intConverter: IntConverter = IntConverter()
) : GattParser<Int> {
    override fun parse(byteArray: ByteArray, startIndex: Int): Int? {
        // The byte at startIndex must exist: for example, size 3 with startIndex 3 fails, logs a
        // warning and returns null.
        if (byteArray.size < startIndex + 1) {
            BleLogger.w("Unable to parse unsigned int 8. Reason: Incorrect data size, size:${byteArray.size} startIndex:$startIndex")
            return null
        }
        return intConverter.toIntFromUInt8(byteArray[startIndex])
    }
}
