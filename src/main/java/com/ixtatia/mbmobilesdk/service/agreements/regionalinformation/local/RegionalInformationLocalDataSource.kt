/*
 * Declares local storage of the regional information page, keyed by locale and country.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local

import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation

interface RegionalInformationLocalDataSource {
    /**
     * read needs a non-null key, while save accepts nullable keys.
     */
    suspend fun read(locale: String, countryCode: String): RegionalInformation?
    suspend fun save(regionalInformation: RegionalInformation?, locale: String?, countryCode: String?): RegionalInformation?
    suspend fun deleteAll()
}
