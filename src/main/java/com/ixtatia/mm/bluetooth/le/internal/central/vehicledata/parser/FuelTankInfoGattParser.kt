/*
 * Decodes an 11-byte fuel tank record by handing each field to an injected sub-parser at a fixed
 * offset. Byte 0 is the percentage and byte 1 the minimum flag. Bytes 2-5 hold the maximum litres
 * and bytes 6-9 the displayed litres, both as floats, and byte 10 is the half-of-minimum flag.
 * Shorter input logs a warning and yields an empty FuelTankInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.FuelTankInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.FuelTankInfoImpl
import com.ixtatia.mm.bluetooth.le.internal.common.UInt8BooleanGattParser

internal class FuelTankInfoGattParser(
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(IntConverter()),
    private val booleanGattParser: GattParser<Boolean?> = UInt8BooleanGattParser(IntConverter()),
    private val floatGattParser: GattParser<Float?> = FloatGattParser()
) : GattParser<FuelTankInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): FuelTankInfo {
        // size > startIndex + 10 means at least 11 bytes from startIndex. With startIndex 0, a
        // 10-byte array falls through to the warning.
        if (byteArray.size > startIndex + 10) {
            return FuelTankInfoImpl(
                tankLevelInPercentage = unsignedInt8GattParser.parse(byteArray, startIndex),
                tankLevelOnMinimum = booleanGattParser.parse(byteArray, startIndex + 1),
                maximumTankLevelInLiters = floatGattParser.parse(byteArray, startIndex + 2),
                displayedTankLevelInLiters = floatGattParser.parse(byteArray, startIndex + 6),
                fuelTankHalfOfMinimum = booleanGattParser.parse(byteArray, startIndex + 10)
            )
        } else {
            BleLogger.w(
                "Not able to parse fuel tank info. Reason: Incorrect data size of ${byteArray.size}, expected: ${startIndex + 11}"
            )
        }
        // Reached only on the short-input path, since the full-size path returns above.
        return FuelTankInfoImpl()
    }
}
