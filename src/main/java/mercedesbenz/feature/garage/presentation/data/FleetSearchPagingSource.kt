/*
 * Serves fleet vehicles to Paging by cursor: each load fetches up to loadSize vehicles after the
 * key cursor, using the optional filter, maps them with the admin flag and returns the next
 * cursor. Successful loads report counts and search completion to the optional listener, while
 * failures call onError and return an error result.
 */
package mercedesbenz.feature.garage.presentation.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import mercedesbenz.feature.garage.interactor.FleetSearchInteractor

class FleetSearchPagingSource constructor(
    private val fleetId: Int,
    private val companyId: String,
    private val isAdmin: Boolean,
    private val filter: String?,
    private val fleetRepository: FleetRepository,
    private val eventListener: FleetSearchInteractor.FleetSearchEvent? = null
) : PagingSource<String, VehicleInFleetEntry>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, VehicleInFleetEntry> {
        val resultAPI = fleetRepository.fetchVehiclesInFleet(
            companyId,
            fleetId,
            params.key,
            filter,
            params.loadSize
        )
        return when (resultAPI) {
            is AsyncResult.Success -> {
                // The previous key is null, so paging only moves forward; a null nextCursor ends
                // it.
                LoadResult.Page(
                    resultAPI.value.vehicles.map { it.toVehicleInFleetEntry(isAdmin) },
                    null,
                    resultAPI.value.nextCursor
                ).also {
                    eventListener?.onFilteredVehicleCountAndFleetSize(
                        resultAPI.value.filteredVehicleCount,
                        resultAPI.value.fleetSize
                    )
                    eventListener?.onSearchFinishedCallback()
                    // A null filter skips this check; only an empty filter with zero matches
                    // reports an empty fleet.
                    if(filter != null && filter.isEmpty() && resultAPI.value.filteredVehicleCount == 0) { // handle no vehicle in list
                        eventListener?.onNoVehiclesForFleetCallback()
                    }
                }
            }
            is AsyncResult.Error -> {
                eventListener?.onError()
                // The repository's error detail is dropped, and Paging receives only this marker.
                LoadResult.Error(NoResultVehiclesInFleet())
            }
        }
    }

    /**
     * Refresh uses the finOrVin of the item nearest the anchor as the cursor; with no anchor it
     * returns null, so loading starts from the beginning.
     */
    override fun getRefreshKey(state: PagingState<String, VehicleInFleetEntry>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestItemToPosition(anchorPosition)?.finOrVin
        }
    }

    class NoResultVehiclesInFleet : Throwable()
}
