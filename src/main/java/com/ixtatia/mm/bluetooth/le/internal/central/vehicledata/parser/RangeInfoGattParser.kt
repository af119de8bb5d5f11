/*
 * Reads an unsigned 16-bit range at startIndex through an injected parser, treating 0xFFFF as not
 * available. Both short input and the marker yield an empty RangeInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.RangeInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.RangeInfoImpl

internal class RangeInfoGattParser(
    private val unsignedInt16GattParser: GattParser<Int?> = UnsignedInt16GattParser()
) : GattParser<RangeInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): RangeInfo {
        // Two bytes from startIndex are needed. For example, startIndex 1 requires a size of at
        // least 3.
        if (byteArray.size < startIndex + 2) {
            BleLogger.w(
                "Unable to parse range info. Reason: Incorrect data size, expected byte array" + " with at least ${startIndex + 2} bytes but got ${byteArray.size}", TAG
            )
            return RangeInfoImpl()
        }
        val rawRange = unsignedInt16GattParser.parse(byteArray, startIndex)

        // 0xFFFF marks the range as not available
        if (rawRange == 65535) {
            BleLogger.i("Range info not available", TAG)
            return RangeInfoImpl()
        }

        // A null from the sub-parser does not equal the marker, so it passes through as a null
        // range.
        return RangeInfoImpl(rawRange)
    }

    internal companion object {
        private const val TAG = "RangeInfoGattParser"
    }
}
