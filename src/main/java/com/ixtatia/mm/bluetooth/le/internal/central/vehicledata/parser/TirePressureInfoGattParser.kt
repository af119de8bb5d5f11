/*
 * Decodes one tire-pressure record into a TirePressureInfo. Counting from startIndex, it reads
 * four pressure floats at offsets 0, 4, 8 and 12, an average warning byte at 17, and one warning
 * byte per tire at 19 to 22. Pressures go through the float parser, and warning bytes go through
 * the unsigned 8-bit parser and TirePressureWarningLevel.safeValueOf. Short input yields an empty
 * TirePressureInfoImpl instead of null.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressureInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TirePressureWarningLevel
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.TirePressureImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.TirePressureInfoImpl

internal class TirePressureInfoGattParser(
    private val floatGattParser: GattParser<Float?> = FloatGattParser(),
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(IntConverter())
) : GattParser<TirePressureInfo> {

    override fun parse(byteArray: ByteArray, startIndex: Int): TirePressureInfo {
        //avoid crash in case of invalid arguments
        if (byteArray.size < startIndex + 23) {
            BleLogger.w(
                "Unable to parse tire pressure info. Reason: Incorrect data size, size:${byteArray.size}, startIndex:${startIndex}"
            )
            return TirePressureInfoImpl()
        }

        // currentIndex is a fixed copy of startIndex, and every read below uses a constant offset
        // from it rather than advancing.
        val currentIndex = startIndex
        val tirePressureFrontLeft =
            floatGattParser.parse(byteArray, currentIndex)

        val tirePressureFrontRight =
            floatGattParser.parse(byteArray, currentIndex + 4)
        val tirePressureRearLeft =
            floatGattParser.parse(byteArray, currentIndex + 8)
        val tirePressureRearRight =
            floatGattParser.parse(byteArray, currentIndex + 12)

        val averageTirePressureWarningLevel =
            TirePressureWarningLevel.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, currentIndex + 17)
            )
        val frontLeftTirePressureWarningLevel =
            TirePressureWarningLevel.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, currentIndex + 19)
            )
        val frontRightTirePressureWarningLevel =
            TirePressureWarningLevel.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, currentIndex + 20)
            )
        val rearLeftTirePressureWarningLevel =
            TirePressureWarningLevel.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, currentIndex + 21)
            )
        val rearRightTirePressureWarningLevel =
            TirePressureWarningLevel.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, currentIndex + 22)
            )

        // Each TirePressureImpl joins a tire's pressure with the warning level read for that same
        // tire, and the average level is passed separately as the last argument.
        return TirePressureInfoImpl(
            TirePressureImpl(tirePressureFrontLeft, frontLeftTirePressureWarningLevel),
            TirePressureImpl(tirePressureFrontRight, frontRightTirePressureWarningLevel),
            TirePressureImpl(tirePressureRearRight, rearRightTirePressureWarningLevel),
            TirePressureImpl(tirePressureRearLeft, rearLeftTirePressureWarningLevel),
            averageTirePressureWarningLevel
        )
    }
}
