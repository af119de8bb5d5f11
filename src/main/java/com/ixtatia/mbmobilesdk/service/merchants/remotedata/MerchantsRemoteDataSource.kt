/*
 * Declares the suspend call that searches merchants remotely and returns either Merchants or a
 * request error, wrapped in AsyncResult. Because overrides cannot redeclare defaults, callers
 * always get the 50 km radius declared here when they omit it. countryIsoCode and geoCoordinates
 * have no default, so callers must pass them, even as null.
 */
package com.ixtatia.mbmobilesdk.service.merchants.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchants
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

internal interface MerchantsRemoteDataSource {

    @Suppress("LongParameterList")
    suspend fun fetchMerchantsAwait(
            searchQuery: String? = null,
            zipOrCity: String? = null,
            countryIsoCode: String?,
            geoCoordinates: GeoCoordinates?,
            radius: Radius = Radius(DEFAULT_RADIUS, DEFAULT_RADIUS_UNIT),
            brandCode: String? = null,
            merchantActivity: MerchantActivity? = null,
            finOrVin: String? = null
    ): AsyncResult<Merchants, ResponseError<RequestError>>

    companion object {
        // Radius takes its value and unit as strings, and they reach the API search area without
        // conversion.
        private const val DEFAULT_RADIUS = "50"
        private const val DEFAULT_RADIUS_UNIT = "km"
    }
}
