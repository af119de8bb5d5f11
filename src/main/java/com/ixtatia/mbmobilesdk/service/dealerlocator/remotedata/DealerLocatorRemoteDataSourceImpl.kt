/*
 * Searches dealers through the generated DealersApi and returns them as domain Dealer objects
 * wrapped in an AsyncResult. fetchDealersAwait turns the optional filters into one API request and
 * runs it through a MappableRequestExecutor. The executor's lambda maps each ApiDealer to a
 * Dealer, and its error strategy separates job cancellation from other failures.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bffv3.models.ApiDealer
import com.ixtatia.mbmobilesdk.network.generated.bffv3.apis.DealersApi
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.JobCancellationError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.mapper.apitodomain.ApiDealerMapper
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.mapper.domaintoapi.ApiSearchDealersRequestMapper
import java.util.concurrent.CancellationException

internal class DealerLocatorRemoteDataSourceImpl(
    private val api: DealersApi
) : DealerLocatorRemoteDataSource {

    /**
     * Coroutine cancellation throws subclasses of java.util.concurrent.CancellationException, so a
     * cancelled search lands in the first branch and becomes a request error carrying
     * JobCancellationError. This lets callers tell a cancelled search from other failures; any
     * other throwable falls through to defaultErrorMapping.
     */
    private val jobCancellationAwareErrorMappingStrategy = ErrorMapStrategy.Custom { throwable ->
        return@Custom when (throwable) {
            is CancellationException -> ResponseError.requestError(JobCancellationError)
            else -> defaultErrorMapping(throwable)
        }
    }

    /**
     * All six filters may be null and are passed as they are to ApiSearchDealersRequestMapper,
     * which decides how absent values appear in the request. An empty API list becomes an empty
     * domain list.
     */
    override suspend fun fetchDealersAwait(
        searchQuery: String?,
        vin: String?,
        devicePosition: DealerGeoCoordinates?,
        searchRadius: DealerSearchRadius?,
        searchArea: DealerSearchArea?,
        activity: DealerActivities?
    ): AsyncResult<List<Dealer>, ResponseError<RequestError>> =
        MappableRequestExecutor(jobCancellationAwareErrorMappingStrategy) { apiDealers: List<ApiDealer> ->
            apiDealers.map { ApiDealerMapper.mapToDomain(it) }
        }
            .execute {
                val request = ApiSearchDealersRequestMapper.mapToApi(
                    searchQuery, vin, devicePosition, searchRadius, searchArea, activity
                )
                // The executor's mapping lambda receives this call's List<ApiDealer> result and
                // converts each element in order.
                api.searchDealers(apiSearchDealersRequest = request)
            }
            .toAsyncResult()
}
