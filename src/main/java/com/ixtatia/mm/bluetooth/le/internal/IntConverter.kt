/*
 * Wraps the Int extension functions in a class and adds the matching readers, which turn bytes at
 * a start index back into Int values.
 */
package com.ixtatia.mm.bluetooth.le.internal

import java.nio.ByteBuffer
import java.nio.ByteOrder

class IntConverter {
    fun toUInt8(value: Int) = value.toUInt8()

    /**
     * Masking with 0xFF undoes the sign, so byte -56 (0xC8) gives 200.
     */
    fun toIntFromUInt8(value: Byte) = value.toInt() and 0xFF

    fun toUInt16(value: Int, byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN) =
        value.toUnsignedInt16(byteOrder)

    fun toIntFromUnsignedInt16(
        byteArray: ByteArray,
        startIndex: Int,
        byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
    ): Int {
        // copyOfRange throws when fewer than two bytes follow startIndex.
        val byteSlice = byteArray.copyOfRange(startIndex, startIndex + 2)
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            byteSlice.reverse()
        }
        val first = 0xFF and byteSlice[0].toInt()
        val second = 0xFF and byteSlice[1].toInt()
        // After the reverse, index 0 is always the high byte; little-endian [0x2C, 0x01] becomes
        // 0x01 0x2C, which gives 300.
        return second or (first.shl(8))
    }

    fun toSignedInt32(value: Int, byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN) =
        value.toSignedInt32(byteOrder)

    fun toIntFromSignedInt32(
        byteArray: ByteArray,
        startIndex: Int,
        byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
    ): Int {
        // wrap sets the position to startIndex, so getInt reads the four bytes from there and
        // throws when fewer remain.
        return ByteBuffer.wrap(byteArray, startIndex, 4)
            .order(byteOrder)
            .int
    }

    fun toSignedInt16(value: Int, byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN) =
        value.toSignedInt16(byteOrder)

    fun toIntFromSignedInt16(
        byteArray: ByteArray,
        startIndex: Int,
        byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN
    ): Int {
        return ByteBuffer.wrap(byteArray, startIndex, 2)
            .order(byteOrder)
            .short.toInt()
    }
}
