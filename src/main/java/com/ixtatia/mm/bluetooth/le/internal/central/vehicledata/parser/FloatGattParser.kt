/*
 * Reads a 4-byte IEEE 754 float at startIndex in the configured byte order. It returns null when
 * fewer than four bytes remain or when the value decodes to NaN.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Float parser, using [ByteOrder.LITTLE_ENDIAN] byte order unless another one is given.
 */
internal class FloatGattParser(private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) :
    GattParser<Float?> {
    override fun parse(byteArray: ByteArray, startIndex: Int): Float? {
        if (byteArray.size < startIndex + 4) {
            BleLogger.d(
                "Not able to parse float value. Reason: Data size incorrect, expected at least ${startIndex + 4} got ${byteArray.size}", TAG
            )
            return null
        }

        // wrap with an offset sets the position to startIndex, so the float comes from bytes
        // startIndex..startIndex+3. For example, 00 00 80 3F read little-endian gives 1.0.
        val value = ByteBuffer.wrap(byteArray, startIndex, 4).order(byteOrder).float
        // NaN serves as the not-available marker, so callers receive null instead of a NaN value.
        if (value.isNaN()) {
            BleLogger.v("Float value not available", TAG)
            return null
        }
        return value
    }

    internal companion object {
        private const val TAG = "FloatGattParser"
    }
}
