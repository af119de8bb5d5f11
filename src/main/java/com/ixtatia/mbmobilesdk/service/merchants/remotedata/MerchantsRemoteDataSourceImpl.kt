/*
 * Searches the dealer API for outlets and returns them as a Merchants domain result. The search
 * arguments are mapped into one request body for the API call. MappableRequestExecutor is built
 * with two things: a custom error strategy that turns thrown errors into ResponseError values, and
 * a lambda that maps the returned outlet list to Merchants. The executor is then given the API
 * call through execute, and toAsyncResult wraps the outcome in the AsyncResult type the interface
 * promises.
 */
package com.ixtatia.mbmobilesdk.service.merchants.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.DealerApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiOutlet
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.JobCancellationError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchants
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Radius
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.apitodomain.ApiOutletMapper
import com.ixtatia.mbmobilesdk.service.merchants.remotedata.mapper.domaintoapi.ApiSearchOutletRequestMapper
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import java.util.concurrent.CancellationException

internal class MerchantsRemoteDataSourceImpl(
    private val api: DealerApi
) : MerchantsRemoteDataSource {

    /**
     * Maps a [CancellationException] to a request error carrying [JobCancellationError];
     * every other throwable goes through the default error mapping.
     *
     * CAUTION: there is no way to determine where the [CancellationException] came from,
     * so any cancellation seen while executing with this strategy ends up as a request error.
     */
    private val jobCancellationAwareErrorMappingStrategy = ErrorMapStrategy.Custom {
        // On the JVM, the coroutine library's CancellationException is an alias of this
        // java.util.concurrent class, so cancellation of the calling coroutine also matches this
        // branch.
        if (it is CancellationException) {
            ResponseError.requestError(JobCancellationError)
        } else {
            defaultErrorMapping(it)
        }
    }

    @Suppress("LongParameterList")
    override suspend fun fetchMerchantsAwait(
        searchQuery: String?,
        zipOrCity: String?,
        countryIsoCode: String?,
        geoCoordinates: GeoCoordinates?,
        radius: Radius,
        brandCode: String?,
        merchantActivity: MerchantActivity?,
        finOrVin: String?
    ): AsyncResult<Merchants, ResponseError<RequestError>> {
        // Each ApiOutlet is mapped to a domain merchant in list order, so an empty outlet list
        // gives a Merchants holding an empty list, not an error.
        return MappableRequestExecutor(jobCancellationAwareErrorMappingStrategy) { apiOutlets: List<ApiOutlet> ->
            Merchants(merchants = apiOutlets.map { ApiOutletMapper.mapToDomain(it) })
        }.execute {
            // The radius is always passed on, but the mapper only uses it when geoCoordinates is
            // non-null.
            api.deprecatedGetOutlets(
                searchOutletRequest = ApiSearchOutletRequestMapper.mapToApi(
                    searchQuery = searchQuery,
                    zipOrCity = zipOrCity,
                    countryIsoCode = countryIsoCode,
                    geoCoordinates = geoCoordinates,
                    radius = radius,
                    brandCode = brandCode,
                    merchantActivity = merchantActivity,
                    finOrVin = finOrVin
                )
            )
        }.toAsyncResult()
    }

}
