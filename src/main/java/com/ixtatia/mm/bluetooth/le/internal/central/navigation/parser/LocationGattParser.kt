/*
 * Extracts only the coordinate from a location-and-speed characteristic value. parse reads the
 * two-byte flag word through parseFlagField. When the location bit is set, it reads latitude and
 * longitude as signed 32-bit integers in the configured byte order and scales them by the shared
 * resolution constant. Every failure is logged and yields an empty LocationInfoImpl instead of
 * null.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.LocationInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.IntConverter
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.NavigationConstants
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.CoordinateImpl
import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.LocationInfoImpl
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser.SignedInt32GattParser
import java.nio.ByteOrder

/**
 * Ignores all other values of the BluetoothLocationAndSpeedCharacteristic except location.
 */
internal class LocationGattParser(
    private val byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    private val intConverter: IntConverter = IntConverter(),
    private val signedInt32GattParser: GattParser<Int?> = SignedInt32GattParser(intConverter, byteOrder)
) : GattParser<LocationInfo> {

    /**
     * The expected layout from startIndex is two flag bytes, then latitude at +2 and longitude at
     * +6, four bytes each. With startIndex 3, latitude spans bytes 5 to 8 and longitude spans
     * bytes 9 to 12.
     */
    override fun parse(byteArray: ByteArray, startIndex: Int): LocationInfo {
        // Only the flag word is length-checked here. Whether the coordinate bytes exist is left to
        // the signed 32-bit parser, whose null result is handled below.
        if (byteArray.size < startIndex+2) {
            BleLogger.w("Unable to parse location. Reason: Incorrect data size, size:${byteArray.size}, " +
                "startIndex:$startIndex", "LocationGattParser")
            return LocationInfoImpl()
        }

        val flags = parseFlagField(byteArray, startIndex)

        if (!flags.locationPairFieldPresent) {
            BleLogger.w("Unable to parse location. Reason: Location flag says there is no location available", "LocationGattParser")
            return LocationInfoImpl()
        }

        val lat = signedInt32GattParser.parse(byteArray, startIndex + 2) // Skip the flag bytes
        val lon = signedInt32GattParser.parse(byteArray, startIndex + 6) // First offset is 2 bytes, each value is 4

        // Both coordinates must parse, so a single missing value discards the whole location.
        return if (lat != null && lon != null) {
            LocationInfoImpl(
                CoordinateImpl(
                    lat/ NavigationConstants.LOCATION_RESOLUTION_VALUE,
                    lon/ NavigationConstants.LOCATION_RESOLUTION_VALUE
                )
            )
        }
        else {
            BleLogger.d("Unable to parse location. Reason: Parsed lat or lon is null,lat:$lat, lon:$lon",
                "LocationGattParser")
            LocationInfoImpl()
        }
    }

    /**
     * Reads the flags as an unsigned 16-bit value and tests one bit per field, at the bit index
     * its LocationSpeedField entry defines.
     */
    private fun parseFlagField(byteArray: ByteArray, startIndex: Int): LocationAndSpeedFlag {
        val value = intConverter.toIntFromUnsignedInt16(byteArray, startIndex, byteOrder)

        val instantaneousSpeedPresent = value shr LocationSpeedField.INSTANTANEOUS_SPEED.bitIndex and 0x01 == 0x01
        val totalDistancePresent = value shr LocationSpeedField.TOTAL_DISTANCE.bitIndex and 0x01 == 0x01
        val locationPairFieldPresent = value shr LocationSpeedField.LOCATION.bitIndex and 0x01 == 0x01
        return LocationAndSpeedFlag(
            instantaneousSpeedPresent,
            totalDistancePresent,
            locationPairFieldPresent
        )
    }
}
