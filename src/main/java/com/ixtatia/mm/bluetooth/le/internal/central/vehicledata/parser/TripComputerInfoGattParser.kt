/*
 * Decodes a trip-computer record whose first byte is a fuel-type code, and that code picks one of
 * three layouts for the rest of the record. parse checks the length, maps the code with
 * FuelType.safeValueOf and passes the index after it to the gas, electric or liquid reader. Each
 * reader takes consumption floats and a validity byte from fixed offsets. Short input or an
 * unmatched fuel type yields an empty TripComputerInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.ConsumptionUnit
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.FuelType
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.TripComputerInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.TripComputerInfoImpl

internal class TripComputerInfoGattParser(
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(),
    private val floatGattParser: GattParser<Float?> = FloatGattParser(),
    private val unsignedInt8BooleanGattParser: GattParser<Boolean?> =
        UnsignedInt8BooleanGattParser()
) : GattParser<TripComputerInfo> {
    override fun parse(
        byteArray: ByteArray,
        startIndex: Int
    ): TripComputerInfo {

        // 24 bytes cover the deepest read, the electric validity byte at startIndex + 1 + 22 =
        // startIndex + 23. The same check applies to every fuel type, including the shorter gas
        // and liquid layouts.
        if (byteArray.size < startIndex + 24) {
            BleLogger.w("Unable to parse trip computer info. Reason: Incorrect data size,size:${byteArray.size}, startIndex: $startIndex")
            return TripComputerInfoImpl()
        }

        // the fuel type is always read from the byte at startIndex
        val fuelTypeValue =
            unsignedInt8GattParser.parse(
                byteArray,
                startIndex
            )

        val fuelType = FuelType.safeValueOf(fuelTypeValue)
        var index = startIndex

        // The pre-increment passes startIndex + 1, so each branch counts its offsets from the byte
        // after the fuel type; any other FuelType value falls to else.
        return when (fuelType) {
            FuelType.GAS -> parseGasInfo(byteArray, ++index, fuelType)
            FuelType.ELECTRIC -> parseElectricInfo(byteArray, ++index, fuelType)
            FuelType.LIQUID -> parseLiquidInfo(byteArray, ++index, fuelType)
            else -> {
                BleLogger.w("Not able to identify fuel type")
                TripComputerInfoImpl()
            }
        }
    }

    /**
     * In the gas layout, one float sits at currentIndex and a validity byte at currentIndex + 4,
     * while the second consumption is null and the unit is NOT_AVAILABLE.
     */
    private fun parseGasInfo(
        byteArray: ByteArray,
        currentIndex: Int,
        fuelType: FuelType
    ): TripComputerInfo {
        val averageFuelComsumption =
            floatGattParser.parse(byteArray, currentIndex)

        val isCurrentAverageFuelConsumptionValueValid =
            unsignedInt8BooleanGattParser.parse(
                byteArray,
                currentIndex + 4
            )

        return TripComputerInfoImpl(
            fuelType,
            averageFuelComsumption,
            null,
            ConsumptionUnit.NOT_AVAILABLE,
            isCurrentAverageFuelConsumptionValueValid
        )
    }

    /**
     * The electric layout skips 14 bytes: with startIndex 0, the floats occupy bytes 15–18 and
     * 19–22 and the validity byte is byte 23.
     */
    private fun parseElectricInfo(
        byteArray: ByteArray,
        currentIndex: Int,
        fuelType: FuelType
    ): TripComputerInfo {
        val electricInfoCurrentIndex = currentIndex + 14
        val electricEnginePowerConsumption =
            floatGattParser.parse(byteArray, electricInfoCurrentIndex)

        val averageElectricEnginePowerConsumption =
            floatGattParser.parse(byteArray, currentIndex + 18)

        val isCurrentAverageFuelConsumptionValueValid =
            unsignedInt8BooleanGattParser.parse(
                byteArray,
                currentIndex + 22
            )

        // The float from offset 18 fills the second argument and the one from offset 14 fills the
        // third, with the unit fixed to kWh per 100 km.
        return TripComputerInfoImpl(
            fuelType,
            averageElectricEnginePowerConsumption,
            electricEnginePowerConsumption,
            ConsumptionUnit.KWH_PER_100_KM,
            isCurrentAverageFuelConsumptionValueValid
        )
    }

    /**
     * The liquid layout skips 5 bytes: with startIndex 0, the floats occupy bytes 6–9 and 10–13
     * and the validity byte is byte 14.
     */
    private fun parseLiquidInfo(
        byteArray: ByteArray,
        currentIndex: Int,
        fuelType: FuelType
    ): TripComputerInfo {
        val liquidInfoCurrentIndex = currentIndex + 5
        val averageFuelComsumption =
            floatGattParser.parse(byteArray, liquidInfoCurrentIndex)
        val fuelConsumptionValue = floatGattParser.parse(byteArray, liquidInfoCurrentIndex + 4)
        val isCurrentAverageFuelConsumptionValueValid =
            unsignedInt8BooleanGattParser.parse(
                byteArray,
                liquidInfoCurrentIndex + 8
            )

        // As in the electric branch, the later float goes into the second argument and the earlier
        // one into the third.
        return TripComputerInfoImpl(
            fuelType,
            fuelConsumptionValue,
            averageFuelComsumption,
            ConsumptionUnit.LITERS_PER_100_KM,
            isCurrentAverageFuelConsumptionValueValid
        )
    }
}
