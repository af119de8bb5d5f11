/*
 * Splits a text payload on underscores into language, dialect and country codes. Each field is
 * filled only when that many pieces exist, and empty text yields an empty LanguageInfoImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.parser

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.LanguageInfo
import com.ixtatia.mm.bluetooth.le.api.log.BleLogger
import com.ixtatia.mm.bluetooth.le.internal.GattParser
import com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model.LanguageInfoImpl

internal class LanguageInfoGattParser : GattParser<LanguageInfo> {

    override fun parse(byteArray: ByteArray, startIndex: Int): LanguageInfo {
        val bytesAsString = String(byteArray)
        val elements = bytesAsString.split("_")

        // Without the empty-text check, split would yield one empty piece and set languageCode to
        // an empty string.
        if (bytesAsString.isEmpty() || elements.isEmpty()) {
            BleLogger.w("Unable to parse language info. Reason: Data formatted incorrectly", TAG)
            return LanguageInfoImpl()
        }

        var languageCode: String? = null
        var dialectCode: String? = null
        var countryCode: String? = null

        // "de_AT" sets the language to de and the dialect to AT and leaves countryCode null.
        // Pieces beyond the third are ignored.
        with(elements.size) {
            if (this >= 1) {
                languageCode = elements[0]
            }
            if (this >= 2) {
                dialectCode = elements[1]
            }
            if (this >= 3) {
                countryCode = elements[2]
            }
        }

        return LanguageInfoImpl(languageCode, dialectCode, countryCode)
    }

    internal companion object {
        private const val TAG = "LanguageInfoGattParser"
    }
}
