/*
 * Wraps the dealer locator repository in a cold flow, so callers collect one DataResult of dealers
 * instead of calling the repository directly.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DealerLocatorInteractorImpl(
    private val repository: DealerLocatorRepository
) : DealerLocatorInteractor {
    /**
     * All six search criteria are nullable and go to the repository unchanged; this method adds no
     * defaults or checks of its own.
     */
    override suspend fun fetchDealersAwait(
        searchQuery: String?,
        vin: String?,
        devicePosition: DealerGeoCoordinates?,
        searchRadius: DealerSearchRadius?,
        searchArea: DealerSearchArea?,
        activity: DealerActivities?
    ): Flow<DataResult<List<Dealer>, DataError>> = flow {
        // The repository call runs only when the flow is collected, and again on each new
        // collection; toDataResult converts its result, which is emitted once.
        emit(repository.fetchDealersAwait(searchQuery, vin, devicePosition, searchRadius, searchArea, activity).toDataResult())
    }
}
