package com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius

/**
 * Every filter defaults to null, so a caller passes only the ones it needs, for example just
 * searchQuery. Turning the null filters into request fields is left to the implementation.
 * Failures come back as the error side of AsyncResult, typed as ResponseError<RequestError>, which
 * callers check alongside the dealer list.
 */
interface DealerLocatorRemoteDataSource {

    /**
     * Fetches dealers from remote API based on the provided query parameters.
     *
     * @param searchQuery Specifies the dealer's keyword.
     * @param vin Specifies the vin.
     * @param devicePosition Specifies the current position of the user.
     * @param searchRadius Limits the search results to a defined radius around the given position.
     * @param searchArea Specifies the area to search in.
     * @param activity Filters dealers by activity.
     *
     * @return [AsyncResult.Success][com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Success] containing [List][kotlin.collections.List] of [Dealer][com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer].
     * [AsyncResult.Failure][com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Failure] containing [ResponseError][com.ixtatia.mbmobilesdk.network.rest.error.ResponseError].
     */
    suspend fun fetchDealersAwait(
        searchQuery: String? = null,
        vin: String? = null,
        devicePosition: DealerGeoCoordinates? = null,
        searchRadius: DealerSearchRadius? = null,
        searchArea: DealerSearchArea? = null,
        activity: DealerActivities? = null
    ): AsyncResult<List<Dealer>, ResponseError<RequestError>>
}
