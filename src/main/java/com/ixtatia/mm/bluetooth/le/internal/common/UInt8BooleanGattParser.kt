package com.ixtatia.mm.bluetooth.le.internal.common

import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter

/**
 * An unsigned byte read as a flag: 0 is false, any other value true; null when the byte is missing.
 */
class UInt8BooleanGattParser(private val intConverter: IntConverter = IntConverter()) : GattParser<Boolean> {
    override fun parse(byteArray: ByteArray, startIndex: Int): Boolean? =
        if (byteArray.size < startIndex + 1) null else intConverter.toIntFromUInt8(byteArray[startIndex]) != 0
}
