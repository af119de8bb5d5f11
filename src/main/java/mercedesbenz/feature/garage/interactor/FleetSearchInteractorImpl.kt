/*
 * Builds a Paging 3 stream of fleet vehicles by giving a Pager a paging configuration and a
 * factory for FleetSearchPagingSource. The factory captures every search parameter and the
 * optional event listener. Each source it creates therefore queries the same fleet with the same
 * filter and reports to the same listener.
 */
package mercedesbenz.feature.garage.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import kotlinx.coroutines.flow.Flow
import mercedesbenz.feature.garage.presentation.data.FleetSearchPagingSource
import mercedesbenz.feature.garage.presentation.data.VehicleInFleetEntry

/**
 * An interactor class that is capable of calling fleet repository to get the filtered vehicles.
 *
 * @property fleetRepository an instance of FleetRepository.
 * */
class FleetSearchInteractorImpl(
    private val fleetRepository: FleetRepository
) : FleetSearchInteractor {
    companion object {
        /**
         * The first load asks for the same number of items as every later page: 100.
         */
        private const val INITIAL_LOAD_SIZE = 100
        private const val MAX_PAGE_SIZE = 100
    }

    override fun filteredVehiclesInFleet(
        companyId: String,
        fleetId: Int,
        isAdmin: Boolean,
        filter: String?,
        eventListener: FleetSearchInteractor.FleetSearchEvent?
    ): Flow<PagingData<VehicleInFleetEntry>> {
        // With placeholders disabled, the PagingData holds only vehicles that have been loaded,
        // with no null slots for items not yet fetched.
        return Pager(
            config = PagingConfig(
                pageSize = MAX_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = INITIAL_LOAD_SIZE
            ),
            pagingSourceFactory = {
                FleetSearchPagingSource(
                    fleetId,
                    companyId,
                    isAdmin,
                    filter,
                    fleetRepository,
                    eventListener
                )
            }
        ).flow
    }
}
