package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * An ISO 8601 string is in the format yyyy-mm-ddThh:mm:ss[+HHMM|-HHMM|Z] and need to contain 20 characters at minimum.
 */
internal class Iso8601StringGattParser : GattParser<ZonedDateTime> {
    override fun parse(byteArray: ByteArray, startIndex: Int): ZonedDateTime? {
        // The shortest accepted form, yyyy-mm-ddThh:mm:ssZ, is exactly 20 characters, so anything
        // shorter is rejected before parsing.
        if (byteArray.size< startIndex + 20) {
            BleLogger.w("Unable to par ISO date time. Reason: Incorrect data size, " +
                "size: ${byteArray.size}, startIndex:$startIndex", "Iso8601StringGattParser")
            return null
        }

        val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
        // All bytes from startIndex to the end are decoded as UTF-8; text that does not match
        // is logged and yields null.
        return try {
            ZonedDateTime.from(
                formatter.parse(byteArray.copyOfRange(startIndex, byteArray.size).toString(Charsets.UTF_8)))
        } catch (e: DateTimeException) {
            BleLogger.w("Unable to parse ISO date time. Reason: ${e.message}", "Iso8601StringGattParser")
            null
        }
    }
}
