/*
 * Implements the merchant repository by passing every search argument unchanged to the remote data
 * source. It returns that source's AsyncResult as it is, so both the Merchants and any
 * ResponseError come from there.
 */
package com.ixtatia.mbmobilesdk.service.merchants

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchants
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.MerchantsRemoteDataSource
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

import javax.inject.Inject

internal class MerchantsRepositoryImpl @Inject constructor(
  private val remoteDataSource: MerchantsRemoteDataSource
) : MerchantsRepository {

  /**
   * Arguments are passed by name, so a change in parameter order in either signature can't swap
   * values. Calls that leave out the radius or the later filters get the defaults declared on the
   * interface.
   */
  override suspend fun fetchMerchantsBySearchQueryAwait(
    searchQuery: String?,
    countryIsoCode: String?,
    geoCoordinates: GeoCoordinates?,
    radius: Radius,
    brandCode: String?,
    merchantActivity: MerchantActivity?,
    finOrVin: String?
  ): AsyncResult<Merchants, ResponseError<out RequestError>> =
    remoteDataSource.fetchMerchantsAwait(
      searchQuery = searchQuery,
      countryIsoCode = countryIsoCode,
      geoCoordinates = geoCoordinates,
      radius = radius,
      brandCode = brandCode,
      merchantActivity = merchantActivity,
      finOrVin = finOrVin
    )
}
