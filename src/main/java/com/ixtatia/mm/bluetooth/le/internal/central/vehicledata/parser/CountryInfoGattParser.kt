/*
 * Turns a text payload into a country code and an optional dialing code. The bytes from startIndex
 * onward are decoded as UTF-8 text and split on underscores, and the first two pieces fill the two
 * fields. Blank text yields an empty CountryInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.CountryInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.CountryInfoImpl

internal class CountryInfoGattParser : GattParser<CountryInfo> {
    override fun parse(byteArray: ByteArray, startIndex: Int): CountryInfo {
        val byteString = if (startIndex != 0) {
            String(byteArray.sliceArray(startIndex..byteArray.lastIndex))
        } else {
            String(byteArray)
        }
        // isBlank also covers the empty case, so whitespace-only text such as "  " is rejected
        // here as well.
        if (byteString.isEmpty() || byteString.isBlank()) {
            BleLogger.w("Unable to parse country info. Reason: Incorrect format")
            return CountryInfoImpl()
        }
        var countryCode: String
        var dialingCode: String? = null
        // split always returns at least one element, so elements[0] exists. "DE_49_x" gives DE and
        // 49 and drops the extra piece, while "DE" leaves dialingCode null.
        val elements = byteString.split("_")
        countryCode = elements[0]
        if (elements.size >= 2) {
            dialingCode = elements[1]
        }
        return CountryInfoImpl(countryCode, dialingCode)
    }
}
