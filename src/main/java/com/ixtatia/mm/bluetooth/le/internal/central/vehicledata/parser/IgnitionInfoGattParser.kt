/*
 * Maps the unsigned byte at startIndex to an IgnitionStatus. A missing byte, a null read, or a raw
 * value inside IGNORE_RANGE all yield an IgnitionInfoImpl with no status, after a log line.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.IgnitionInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.IgnitionStatus
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.IgnitionInfoImpl

internal class IgnitionInfoGattParser(
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(IntConverter())
) : GattParser<IgnitionInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): IgnitionInfo {
        // Requires one byte at startIndex. For example, startIndex 2 needs a size of at least 3.
        if (byteArray.size < startIndex + 1) {
            BleLogger.w(
                "Not abe to parse ignition status. Reason: Data size incorrect," + "startIndex: $startIndex, actual size:${byteArray.size}", TAG
            )
            return IgnitionInfoImpl()
        }
        val rawIgnitionStatus = unsignedInt8GattParser.parse(byteArray, startIndex)

        // Only raw values below 4 reach fromValue. For example, 0x05 falls in IGNORE_RANGE and
        // returns the empty model.
        if (rawIgnitionStatus == null || rawIgnitionStatus in IGNORE_RANGE) {
            BleLogger.d("Ignition status not available", TAG)
            return IgnitionInfoImpl()
        }

        return IgnitionInfoImpl(IgnitionStatus.fromValue(rawIgnitionStatus))
    }

    internal companion object {
        private const val TAG = "IgnitionInfoGattParser"
        /**
         * The range is inclusive, so both 4 and 0xFF count as unavailable.
         */
        private val IGNORE_RANGE = 4..0xFF
    }
}
