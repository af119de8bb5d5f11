/*
 * Decodes a navigation state value made of one flag byte followed by optional fields.
 * parseFlagField turns the flag byte into a NavigationStateFlag, and parse then walks a running
 * offset. It reads a one-byte state when that flag is set, then a Unix timestamp when its flag is
 * set. Absent fields stay null in the returned NavigationStateInfoImpl. Input without even the
 * flag byte yields an empty one.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationState
import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.NavigationStateInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.NavigationStateInfoImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser.UnsignedInt8GattParser
import java.time.Instant

/**
 * Be aware, that instead of converting the navigation state bytes into an UTF-8 string, a conversion into an integer in base 10 is required.
 */
internal class NavigationStateInfoGattParser(
    private val intConverter: IntConverter = IntConverter(),
    private val unsignedInt8GattParser: GattParser<Int> = UnsignedInt8GattParser(),
    private val unixTimestampGattParser: GattParser<Instant?> = UnixTimestampGattParser()
) : GattParser<NavigationStateInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): NavigationStateInfo {
        // Only the flag byte is length-checked here; the optional fields rely on their own
        // parsers.
        if (!(byteArray.size >= startIndex + 1)) {
            BleLogger.d("Not able to parse navigation state info. Reason: Data size incorrect, " +
                "size:${byteArray.size}, startIndex:$startIndex", "NavigationStateInfoGattParser")
            return NavigationStateInfoImpl()
        }

        val flags = parseFlagField(byteArray[startIndex])
        var navigationState: NavigationState? = null
        // The timestamp position depends on the state flag. From startIndex 0, with both flags
        // set, the state is at 1 and the timestamp at 2. With only the timestamp flag set, the
        // timestamp is at 1.
        var offset = startIndex + 1 // skip the flag byte

        if (flags.containsNavigationState) {
            navigationState =
                unsignedInt8GattParser.parse(byteArray, offset)
                    .let(NavigationState.Companion::safeValueOf)
            offset++
        }

        var receivedAt: Instant? = null

        if (flags.containsTimeStamp) {
            receivedAt = unixTimestampGattParser.parse(byteArray, offset)
        }

        return NavigationStateInfoImpl(navigationState, receivedAt)
    }

    /**
     * Each flag is the bit at its NavigationStateField position in the unsigned byte value.
     */
    private fun parseFlagField(byteArray: Byte): NavigationStateFlag {
        val value = intConverter.toIntFromUInt8(byteArray)

        val navigationStatePresent =
            value shr NavigationStateField.NAVIGATION_STATE.bitPosition and 0x01 == 0x01
        val timestampPresent =
            value shr NavigationStateField.TIMESTAMP.bitPosition and 0x01 == 0x01

        return NavigationStateFlag(
            navigationStatePresent,
            timestampPresent
        )
    }
}
