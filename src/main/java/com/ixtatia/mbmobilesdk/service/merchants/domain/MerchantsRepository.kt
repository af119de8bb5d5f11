/*
 * Declares the suspending merchant search, whose AsyncResult holds either Merchants or a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.merchants.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchants
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

interface MerchantsRepository {

  companion object {
    /**
     * Together with the unit below this gives a 50 km Radius, used whenever a caller omits the
     * radius. Both values are strings because that is what the Radius constructor takes.
     */
    private const val DEFAULT_RADIUS = "50"
    private const val DEFAULT_RADIUS_UNIT = "km"
  }

  /**
   * The search text, country ISO code and coordinates may each be missing. brandCode,
   * merchantActivity and finOrVin default to null.
   */
  suspend fun fetchMerchantsBySearchQueryAwait(
    searchQuery: String?,
    countryIsoCode: String?,
    geoCoordinates: GeoCoordinates?,
    radius: Radius = Radius(DEFAULT_RADIUS, DEFAULT_RADIUS_UNIT),
    brandCode: String? = null,
    merchantActivity: MerchantActivity? = null,
    finOrVin: String? = null
  ): AsyncResult<Merchants, ResponseError<out RequestError>>
}
