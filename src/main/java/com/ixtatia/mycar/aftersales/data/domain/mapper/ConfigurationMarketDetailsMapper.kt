/*
 * Maps market configuration details into the domain model, rejecting the whole object when either
 * flag is missing.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.ConfigurationMarketDetails
import com.ixtatia.mycar.aftersales.data.network.models.booking.ConfigurationMarketDetailsEntity

internal fun ConfigurationMarketDetailsEntity.toDomainObject(): ConfigurationMarketDetails? {
    // Both flags are required, but missing supported languages just become an empty list.
    return ifNotNull(isSupported, isInMaintenance
    ) { isSupported, isInMaintenance ->
        ConfigurationMarketDetails(
            isSupported = isSupported,
            isInMaintenance = isInMaintenance,
            supportedLanguages = supportedLanguages ?: emptyList()
        )
    }
}
