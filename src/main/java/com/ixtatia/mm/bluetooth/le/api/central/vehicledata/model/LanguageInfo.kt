package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its language info.
 */
interface LanguageInfo {
    val languageIsoCode: String?
    val countryIsoCode: String?
    val scriptIsoCode: String?
    val receivedAt: Instant
}
