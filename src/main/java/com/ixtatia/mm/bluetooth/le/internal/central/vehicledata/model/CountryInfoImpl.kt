/*
 * Immutable CountryInfo value whose fields default to null and whose receivedAt is stamped with
 * the current time at construction.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.CountryInfo
import java.time.Instant

data class CountryInfoImpl(
    override val countryIsoCode: String? = null,
    override val additionalInfo: String? = null,
    override val receivedAt: Instant = Instant.now()
) : CountryInfo
