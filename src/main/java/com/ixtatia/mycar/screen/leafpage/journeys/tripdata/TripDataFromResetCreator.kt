/*
 * Produces the trip rows for the RESET trip type on the injected dispatcher. It returns an empty
 * list while the checked feature flag is off. Otherwise it hands the vehicle status and the fuel
 * type to the shared TripDataCreator.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripDataFromResetCreator(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val tripDataCreator: TripDataCreator,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) {
    suspend fun generate(status: VehicleStatus): List<JourneyViewVal> = withContext(dispatcher) {
        // When the flag is off, the fuel type is never read and the creator is never called.
        return@withContext if (!featureVisibilityChecker.isFeatureVisible("ris-mycar-fromstart")) {
            emptyList()
        } else {
            // The fuel type is read fresh on each call and is used by the creator's consumption
            // rows.
            val vehicleFuelType = vehicleCapabilitiesProvider.vehicleFuelType
            // Only the trip type differs from TripDataFromStartCreator, which passes START here.
            tripDataCreator.getTripInfoFromStartReset(status, TripInfoUtils.TripInfoType.RESET, vehicleFuelType)
        }
    }
}
