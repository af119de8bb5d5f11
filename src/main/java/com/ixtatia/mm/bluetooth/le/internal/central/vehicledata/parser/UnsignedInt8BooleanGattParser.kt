package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.common.UInt8BooleanGattParser

/**
 * An unsigned byte read as a flag: 0 is false, any other value true.
 */
internal class UnsignedInt8BooleanGattParser(
    private val parser: GattParser<Boolean> = UInt8BooleanGattParser(IntConverter())
) : GattParser<Boolean> {
    override fun parse(byteArray: ByteArray, startIndex: Int): Boolean? = parser.parse(byteArray, startIndex)
}
