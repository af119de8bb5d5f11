/*
 * Contract for the dealer search: one suspending call whose filters are all optional.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius

/** Finds dealers by text, around a position or in a map area. */
interface DealerLocatorRepository {
    /**
     * Every filter defaults to null, so callers pass only the ones they need, for example just
     * devicePosition and searchRadius. The result is an AsyncResult typed on the dealer list and
     * ResponseError<RequestError>.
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
