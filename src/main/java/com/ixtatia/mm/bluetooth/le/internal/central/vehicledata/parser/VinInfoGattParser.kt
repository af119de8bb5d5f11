/*
 * Reads a VIN as text from startIndex to the end of the payload, and returns an empty VinInfoImpl
 * only when the array has no bytes.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.VinInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.VinInfoImpl

internal class VinInfoGattParser : GattParser<VinInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): VinInfo {
		if (byteArray.isEmpty()) {
			BleLogger.w("Not able to parse vin. Reason: Empty byte array")
			return VinInfoImpl()
		}
        val range = IntRange(startIndex, byteArray.size)
        // The range ends at byteArray.size and copyOfRange excludes its end index, so every byte
        // from startIndex onward is kept, and String decodes them with the platform default
        // charset.
        val rangeByteArray = byteArray.copyOfRange(range.first, range.last)
        val vin = String(rangeByteArray)

        return VinInfoImpl(vin)
    }
}
