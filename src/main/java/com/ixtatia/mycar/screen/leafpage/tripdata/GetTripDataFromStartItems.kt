/*
 * Builds the "from start" trip data list as a header plus one mapped item per journey. It uses the
 * same gating as the reset variant: a missing vehicle status or an unavailable trip data service
 * yields an empty list. Otherwise the journeys come from the start creator, and each one is mapped
 * before the header is placed in front. All of this work runs on the injected dispatcher.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.tripdata.GetTripDataItems
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataFromStartCreator
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListHeader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTripDataFromStartItems(
    private val tripDataServiceCheck: TripDataServiceCheck,
    private val journeysToTripDataMapper: JourneysToTripDataMapper,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val tripDataFromStartCreator: TripDataFromStartCreator,
    private val context: Context,
) : GetTripDataItems {

    override suspend fun execute(carStatus: CarStatus?): List<MyStarListItemComposableFactory> {
        // Dispatchers.Default is the default here; tests or callers can pass another dispatcher
        // through the constructor.
        return withContext(coroutineDispatcher) {
            // Missing car status at any level is logged as an error and ends execution with an
            // empty list, without a header.
            val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus ?: run {
                MyStarLogger.e("Returning empty list as vehicle status is null", TAG)
                return@withContext emptyList()
            }

            // When the service is inactive, the result is an empty list rather than a header with
            // no rows.
            val tripDataFromStartItems = if (tripDataServiceCheck.isTripDataServiceAvailable(carStatus)) {
                tripDataFromStartCreator.generate(status = vehicleStatus).map { journey ->
                    journeysToTripDataMapper.mapToTripData(journeyViewVal = journey)
                }
            } else {
                MyStarLogger.v("Returning empty list, services are not active", TAG)
                return@withContext emptyList()
            }

            // The header comes first; if the creator returns no journeys, the list still contains
            // the header alone.
            listOf(
                MyStarListHeader(context.getString(R.string.mycar_leafpage_journeys_from_start_title)),
            ) + tripDataFromStartItems
        }
    }

    private companion object {
        const val TAG = "GetTripDataFromStartItems"
    }
}
