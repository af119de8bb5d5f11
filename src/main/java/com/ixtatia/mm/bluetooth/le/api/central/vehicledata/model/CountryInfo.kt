package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its country info.
 */
interface CountryInfo {
    val countryIsoCode: String?
    val additionalInfo: String?
    val receivedAt: Instant
}
