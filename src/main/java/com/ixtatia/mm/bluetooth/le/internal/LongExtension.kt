/*
 * Writes the long's 64 bits as eight bytes; negative values come out in two's complement.
 */
package com.ixtatia.mm.bluetooth.le.internal

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun Long.toUnsignedInt64(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): ByteArray {
    return ByteBuffer
        .allocate(8)
        .order(byteOrder)
        .putLong(this)
        .array()
}
