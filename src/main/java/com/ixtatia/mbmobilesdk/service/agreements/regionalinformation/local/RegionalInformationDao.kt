package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local

import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.RegionalInformation

/**
 * Stores the regional information page per locale and country.
 */
abstract class RegionalInformationDao {
    abstract fun insert(regionalInformation: RegionalInformation)

    abstract fun load(locale: String, countryCode: String): RegionalInformation?

    abstract fun deleteAll()
}
