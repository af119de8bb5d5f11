/*
 * Reads eight bytes at startIndex as a 64-bit count of seconds since the Unix epoch and turns it
 * into an Instant, handing the byte decoding to an injected GattParser<Long?>.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import java.time.Instant

/**
 * Gatt parser for unix timestamp values that have type uint64
 */
internal class UnixTimestampGattParser(
    private val unsignedInt64GattParser: GattParser<Long?> = UnsignedInt64GattParser()
) : GattParser<Instant?> {
    override fun parse(byteArray: ByteArray, startIndex: Int): Instant? {
        val requiredDataSizeInBytes = 8

        // Short input, e.g. 10 bytes with startIndex 3 (which needs 11), gives null without
        // calling the delegate.
        if (byteArray.size < startIndex + requiredDataSizeInBytes) {
            BleLogger.i(
                "Not able to parse unix timestamp. Reason: Data size incorrect, size:${byteArray.size}, startIndex:$startIndex",
                "UnixTimestampGattParser"
            )
            return null
        }

        val timestampInEpochSeconds = unsignedInt64GattParser.parse(byteArray, startIndex)
        return timestampInEpochSeconds?.let {
            Instant.ofEpochSecond(it)
        }
    }
}
