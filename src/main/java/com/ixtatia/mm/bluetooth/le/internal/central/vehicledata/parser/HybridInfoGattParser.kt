/*
 * Extracts a battery percentage stored as a 4-byte float at startIndex, using an injected float
 * parser. Too-short input yields an empty HybridInfoImpl with a warning.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.HybridInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.HybridInfoImpl

internal class HybridInfoGattParser(
    private val floatGattParser: GattParser<Float?> = FloatGattParser()
) : GattParser<HybridInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): HybridInfo {
        // Checking the four-byte bound here lets a short payload return an empty model with a
        // logged reason.
        if (byteArray.size < startIndex + 4) {
            BleLogger.w(
                "Unable to parse hybrid info. Reason: Incorrect data size, size:${byteArray.size}, startIndex: $startIndex ", TAG
            )
            return HybridInfoImpl()
        }
        // batteryPercentage can still be null if the float parser reports the value as
        // unavailable.
        return HybridInfoImpl(
            batteryPercentage = floatGattParser.parse(
                byteArray,
                startIndex
            )
        )
    }

    internal companion object {
        private const val TAG = "HybridInfoGattParser"
    }
}
