/*
 * Sets out how callers get a paged, optionally filtered list of a fleet's vehicles, with an
 * optional listener for search outcomes.
 */
package mercedesbenz.feature.garage.interactor

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mercedesbenz.feature.garage.presentation.data.VehicleInFleetEntry

interface FleetSearchInteractor {
    fun filteredVehiclesInFleet(
        companyId: String,
        fleetId: Int,
        isAdmin: Boolean,
        filter: String? = null,
        eventListener: FleetSearchEvent? = null
    ): Flow<PagingData<VehicleInFleetEntry>>

    /**
     * The listener covers four outcomes: finished search, empty fleet, filtered count against
     * fleet size, and error.
     */
    interface FleetSearchEvent {
        fun onSearchFinishedCallback()
        fun onNoVehiclesForFleetCallback()
        fun onFilteredVehicleCountAndFleetSize(filteredCount: Int, fleetSize: Int)
        fun onError()
    }
}
