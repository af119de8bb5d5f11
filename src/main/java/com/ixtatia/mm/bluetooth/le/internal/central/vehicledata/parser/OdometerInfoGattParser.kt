/*
 * Reads the odometer in kilometres as a 4-byte float at startIndex, using an injected float
 * parser. It returns an empty OdometerInfoImpl when fewer than four bytes remain.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.OdometerInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.OdometerInfoImpl

internal class OdometerInfoGattParser(
    private val floatGattParser: GattParser<Float?> = FloatGattParser()
) : GattParser<OdometerInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): OdometerInfo {
        // Four bytes from startIndex are needed. For example, startIndex 2 requires a size of at
        // least 6.
        if (byteArray.size < startIndex + 4) {
            BleLogger.w(
                "Not abe to parse odometer. Reason: Data size incorrect," + "startIndex: $startIndex, required: 4, actual size:${byteArray.size}", TAG
            )
            return OdometerInfoImpl()
        }
        val parsedOdometer = floatGattParser.parse(byteArray, startIndex)
        if (Float.NaN == parsedOdometer) {
            BleLogger.d("Odometer info not available", TAG)
            return OdometerInfoImpl()
        }
        // With the default FloatGattParser, a NaN reading arrives here as null, so
        // odometerValueInKm can be null.
        return OdometerInfoImpl(
            odometerValueInKm = parsedOdometer
        )
    }

    internal companion object {
        private const val TAG = "OdometerInfoGattParser"
    }
}
