/*
 * Turns a single unsigned byte into a SpeedUnit, and returns null when the offset lies past the
 * end of the array.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.SpeedUnit
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter

internal class SpeedUnitParser(
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(IntConverter())
) : GattParser<SpeedUnit?> {
    override fun parse(byteArray: ByteArray, startIndex: Int): SpeedUnit? {
        if (byteArray.size < startIndex + 1) {
            BleLogger.w(
                "Unable to parse speed unit. Reason: Incorrect data size, size:${byteArray.size}, startIndex:$startIndex"
            )
            return null
        }
        // The byte goes through UnsignedInt8GattParser, and its result, which may be null, is
        // handed to SpeedUnit.safeValueOf, whose answer is returned unchanged.
        val speedUnitValue = unsignedInt8GattParser.parse(byteArray, startIndex)
        return SpeedUnit.safeValueOf(speedUnitValue)
    }
}
