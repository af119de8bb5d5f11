/*
 * Builds the "from reset" trip data list: a header followed by one list item per journey generated
 * from the vehicle status. The work runs on the injected dispatcher. It yields an empty list, with
 * no header, when the vehicle status is missing or the trip data service is unavailable. Otherwise
 * each journey from the creator passes through the mapper before the header is prepended.
 */
package com.ixtatia.mycar.screen.leafpage.tripdata

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.tripdata.GetTripDataItems
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataFromResetCreator
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import com.ixtatia.ris.enterprise.shared.ui.compose.list.item.MyStarListHeader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTripDataFromResetItems(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val journeysToTripDataMapper: JourneysToTripDataMapper,
    private val tripDataFromResetCreator: TripDataFromResetCreator,
    private val context: Context,
    private val tripDataServiceCheck: TripDataServiceCheck,
) : GetTripDataItems {
    override suspend fun execute(carStatus: CarStatus?): List<MyStarListItemComposableFactory> {
        // Runs on coroutineDispatcher, which is Dispatchers.Default unless another one is
        // injected, so generation and mapping leave the caller's thread.
        return withContext(coroutineDispatcher) {
            // A null car status or a null nested status logs an error and returns an empty list
            // from the whole withContext block.
            val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus ?: run {
                MyStarLogger.e("Returning empty list as vehicle status is null", TAG)
                return@withContext emptyList()
            }
            // The service check receives the full car status, not just the extracted vehicle
            // status.
            val tripDataFromResetItems = if (tripDataServiceCheck.isTripDataServiceAvailable(carStatus)) {
                tripDataFromResetCreator.generate(status = vehicleStatus).map { journey ->
                    journeysToTripDataMapper.mapToTripData(journeyViewVal = journey)
                }
            } else {
                MyStarLogger.v("Returning empty list services are not active", TAG)
                return@withContext emptyList()
            }
            // The header is added even when the creator yields no journeys, so the result is then
            // just the header.
            listOf(
                MyStarListHeader(context.getString(R.string.mycar_leafpage_journeys_from_reset_title)),
            ) + tripDataFromResetItems
        }
    }

    private companion object {
        const val TAG = "GetTripDataFromResetItems"
    }
}
