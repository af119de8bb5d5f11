/*
 * Decodes a 12-byte maintenance record at startIndex, using injected integer and boolean
 * sub-parsers at fixed offsets. Bytes 0-3 hold a signed 32-bit distance and bytes 4-5 a signed
 * 16-bit message code. Byte 6 is the priority, byte 7 the distance unit and byte 8 code position
 * 2. Bytes 9 and 10 are read only for a verbose log, and byte 11 is the visibility flag. Priority
 * and unit pass their raw nullable byte to safeValueOf. Input shorter than 12 bytes yields an
 * empty MaintenanceInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceDistanceUnit
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceInfo
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenancePriority
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.MaintenanceDistanceImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.MaintenanceInfoImpl

internal class MaintenanceInfoGattParser(
    private val signedInt32GattParser: GattParser<Int?> = SignedInt32GattParser(),
    private val signedInt16GattParser: GattParser<Int?> = SignedInt16GattParser(),
    private val unsignedInt8GattParser: GattParser<Int?> = UnsignedInt8GattParser(),
    private val unsignedInt8BooleanGattParser: GattParser<Boolean?> = UnsignedInt8BooleanGattParser()
) : GattParser<MaintenanceInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): MaintenanceInfo {
        // Twelve bytes cover offsets 0 through 11, and the last read is the visibility flag at
        // offset 11.
        if (byteArray.size < startIndex + 12) {
            BleLogger.w(
                "Unable to parse maintenance info. Reason: Incorrect data size." + "size:${byteArray.size} startIndex:$startIndex"
            )
            return MaintenanceInfoImpl()
        }

        // The distance and its unit are bundled together, even though the unit byte sits at offset
        // 7, after the message code and priority.
        val maintenanceDistance = MaintenanceDistanceImpl(
            millimeter = signedInt32GattParser.parse(byteArray, startIndex),
            unit = MaintenanceDistanceUnit.safeValueOf(
                unsignedInt8GattParser.parse(byteArray, startIndex + 7)
            )
        )

        val maintenanceMessageCode = signedInt16GattParser.parse(byteArray, startIndex + 4)
        val priority = MaintenancePriority.safeValueOf(
            unsignedInt8GattParser.parse(byteArray, startIndex + 6)
        )

        // Only this byte is passed on as codePosition2. The bytes at offsets 9 and 10 feed the log
        // line below and nothing else.
        val codePosition2 = unsignedInt8GattParser.parse(byteArray, startIndex + 8)
        val length = unsignedInt8GattParser.parse(byteArray, startIndex + 9)
        val sign = unsignedInt8GattParser.parse(byteArray, startIndex + 10)
        BleLogger.v("Ignoring maintenance code position 1($length) and code position 2($sign) ")

        val isVisibleConditionMet = unsignedInt8BooleanGattParser.parse(byteArray, startIndex + 11)

        // Arguments are positional, so their order must match the MaintenanceInfoImpl constructor.
        return MaintenanceInfoImpl(
            maintenanceDistance,
            maintenanceMessageCode,
            priority,
            codePosition2,
            isVisibleConditionMet
        )
    }
}
