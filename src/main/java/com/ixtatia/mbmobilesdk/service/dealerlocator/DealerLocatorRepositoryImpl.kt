/*
 * Implements the dealer search repository by handing each call to the remote data source and
 * returning its result unchanged.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.dealerlocator.remotedata.DealerLocatorRemoteDataSource
import javax.inject.Inject

/** Search results are not stored; every search goes to the backend. */
internal class DealerLocatorRepositoryImpl @Inject constructor(
    private val remoteDataSource: DealerLocatorRemoteDataSource
) : DealerLocatorRepository {
    /**
     * All six filters are forwarded in the interface's order. The interface's null defaults still
     * apply when callers use this class, because an override inherits them and may not declare its
     * own.
     */
    override suspend fun fetchDealersAwait(
        searchQuery: String?,
        vin: String?,
        devicePosition: DealerGeoCoordinates?,
        searchRadius: DealerSearchRadius?,
        searchArea: DealerSearchArea?,
        activity: DealerActivities?
    ) = remoteDataSource.fetchDealersAwait(searchQuery, vin, devicePosition, searchRadius, searchArea, activity)
}
