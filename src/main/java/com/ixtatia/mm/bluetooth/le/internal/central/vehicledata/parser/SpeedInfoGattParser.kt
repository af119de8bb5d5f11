/*
 * Builds a SpeedInfo from a four-byte float followed by a one-byte unit code, handing each field
 * to an injected parser. Unlike the number parsers it never returns null, because short input
 * yields a default SpeedInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedUnit
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.SpeedInfoImpl

internal class SpeedInfoGattParser(
    private val floatGattParser: GattParser<Float?> = FloatGattParser(),
    private val speedUnitParser: GattParser<SpeedUnit?> = SpeedUnitParser()
) : GattParser<SpeedInfo> {

    override fun parse(byteArray: ByteArray, startIndex: Int): SpeedInfo {
        // Five bytes are needed for the float plus the unit, so startIndex 3 requires a size of at
        // least 8.
        if (byteArray.size < (startIndex + 4 + 1)) {
            BleLogger.w(
                "Unable to parse speed info. Reason: Incorrect data size, size:${byteArray.size}, startIndex:$startIndex",
                "SpeedInfoGattParser"
            )
            return SpeedInfoImpl()
        }
        val currentSpeed = floatGattParser.parse(byteArray, startIndex)
        // The unit byte sits right after the four float bytes.
        val currentSpeedIndex = startIndex + 4
        val speedUnit = speedUnitParser.parse(byteArray, currentSpeedIndex)
        return SpeedInfoImpl(currentSpeed, speedUnit)
    }
}
