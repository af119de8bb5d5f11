/*
 * Writes Int and its clamped unsigned forms as fixed-size byte arrays; the unsigned converters
 * clamp to the type's range rather than wrap.
 */
package com.ixtatia.mm.bluetooth.le.internal

import java.nio.ByteBuffer
import java.nio.ByteOrder

private const val UINT16_MAX_VALUE = 65535
private const val UINT8_MAX_VALUE = 255

/**
 * For example, 300 gives [0x01, 0x2C] big-endian and [0x2C, 0x01] little-endian; 70000 is clamped
 * to 65535 and -5 to 0.
 */
fun Int.toUnsignedInt16(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): ByteArray {
    val clamped = when (this) {
        in UINT16_MAX_VALUE..Int.MAX_VALUE -> UINT16_MAX_VALUE
        in Int.MIN_VALUE..0 -> 0
        else -> this
    }

    val lowerByte = (clamped and 0xFF).toByte()
    val upperByte = ((clamped shr 8) and 0xFF).toByte()

    val byteArray = byteArrayOf(upperByte, lowerByte)
    if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
        byteArray.reverse()
    }

    return byteArray
}

fun Int.toSignedInt32(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): ByteArray {
    return ByteBuffer
        .allocate(4)
        .order(byteOrder)
        .putInt(this)
        .array()
}

/**
 * toShort keeps only the low 16 bits, so 40000 is written as -25536.
 */
fun Int.toSignedInt16(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): ByteArray {
    return ByteBuffer
        .allocate(2)
        .order(byteOrder)
        .putShort(this.toShort())
        .array()
}

/**
 * Clamps to the closed range start..end, so 12 with 0..10 gives 10.
 */
fun Int.insideRange(start: Int, end: Int): Int {
    return when {
        this < start -> start
        this > end -> end
        else -> this
    }
}

/**
 * Values from 128 to 255 come out as negative bytes, so 200 gives -56; toIntFromUInt8 turns that
 * back into 200.
 */
fun Int.toUInt8(): Byte {
    val clamped = when (this) {
        in UINT8_MAX_VALUE..Int.MAX_VALUE -> UINT8_MAX_VALUE
        in Int.MIN_VALUE..0 -> 0
        else -> this
    }

    return clamped.toByte()
}
