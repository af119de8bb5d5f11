/*
 * Builds the rows of the trip data overview list for a given car status. The work runs on the
 * injected dispatcher, Default unless another is passed. The method first requires a car status
 * with a nested vehicle status, and then requires an active trip data service. It asks the
 * overview creator for entries from the vehicle status and fuel type, and maps each entry to a row
 * through JourneysToTripDataMapper. A title header is placed at the front of the rows.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.tripdata.GetTripDataItems
import com.ixtatia.mycar.screen.leafpage.journeys.overview.JourneyOverviewCreatorFactory
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListHeader
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTripDataOverviewItems(
    private val journeysToTripDataMapper: JourneysToTripDataMapper,
    private val tripDataServiceCheck: TripDataServiceCheck,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val journeyOverviewCreatorFactory: JourneyOverviewCreatorFactory,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val context: Context
) : GetTripDataItems {
    override suspend fun execute(carStatus: CarStatus?): List<MyStarListItemComposableFactory> =
        withContext(coroutineDispatcher) {
            // The inner vehicle status is nullable, so it can be null even when carStatus is not;
            // either null yields an empty list.
            val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
            if (carStatus == null || vehicleStatus == null) {
                emptyList()
            } else if (!tripDataServiceCheck.isTripDataServiceAvailable(carStatus)) {
                MyStarLogger.v("Returning empty list, services are not active", TAG)
                emptyList()
            } else {
                val journeyOverviewEntries = journeyOverviewCreatorFactory.createOverviewEntries(
                    vehicleStatus,
                    vehicleCapabilitiesProvider.vehicleFuelType
                )

                val header = MyStarListHeader(
                    context.getString(R.string.mycar_leafpage_journeys_mileage_range_title)
                )

                // The header always comes first, and the entries keep the order the creator
                // returned them in; with no entries the list holds just the header.
                listOf(header) + journeyOverviewEntries.map {
                    journeysToTripDataMapper.mapToTripData(it)
                }
            }
        }

    companion object {
        private const val TAG = "GetTripDataOverviewItems"
    }
}
