/*
 * Declares the dealer search that the dealer locator depends on. An implementation delivers the
 * results as a Flow of DataResult.
 */
package mercedesbenz.feature.garage.interactor

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.Flow

/** Finds dealers by text, around a position, in a map area and by activity. */
interface DealerLocatorInteractor {
    /**
     * Every filter defaults to null, so callers name only the ones they use, such as a query
     * alone. Dealer lists and DataError failures both arrive as DataResult values on the returned
     * Flow.
     */
    suspend fun fetchDealersAwait(
        searchQuery: String? = null,
        vin: String? = null,
        devicePosition: DealerGeoCoordinates? = null,
        searchRadius: DealerSearchRadius? = null,
        searchArea: DealerSearchArea? = null,
        activity: DealerActivities? = null
    ): Flow<DataResult<List<Dealer>, DataError>>
}
