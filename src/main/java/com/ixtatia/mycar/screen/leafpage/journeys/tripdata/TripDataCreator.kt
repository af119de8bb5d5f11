/*
 * Builds the trip-data rows for one vehicle status and trip type by running four row builders for
 * distance, time, speed and consumption, then joining their results in that order. All of this
 * work runs inside the injected dispatcher, which defaults to IO. One feature flag is read per
 * call and is passed only to the distance and time builders. Its state is logged at debug level
 * before any builder runs.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.consumption.TripDataConsumption
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.distance.TripDataDistance
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.speed.TripDataSpeed
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.time.TripDataTime
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is public and has a default value, so callers only have to supply the checker and
 * the four builders.
 */
class TripDataCreator(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val distance: TripDataDistance,
    private val time: TripDataTime,
    private val speed: TripDataSpeed,
    private val consumption: TripDataConsumption
) {

    suspend fun getTripInfoFromStartReset(
        status: VehicleStatus,
        type: TripInfoUtils.TripInfoType,
        fuelType: FuelType
    ): List<JourneyViewVal> {
        return withContext(dispatcher) {
            // The flag is read again on every call, so a change to it applies from the next call
            // onward without rebuilding this object.
            val useNewDistance =
                featureVisibilityChecker.isFeatureVisible("ris-mystar-trip-data-low-emission-attributes")
                    .also { logLdKeyStatus(it) }
            // The order of this list sets the order of the returned rows: distance rows come first
            // and consumption rows last. A builder that returns an empty list simply adds no rows.
            listOf(
                distance.getDistanceRelatedLines(status, type, useNewDistance),
                time.getTimeRelatedLines(status, type, useNewDistance),
                speed.getSpeedRelatedLines(status, type),
                consumption.getConsumptionRelatedLines(fuelType, status, type)
            ).flatten()
        }
    }

    /**
     * This is called from also, so logging leaves the flag value unchanged on its way into the
     * builders.
     */
    private fun logLdKeyStatus(useNewDistance: Boolean) {
        MyStarLogger.d(
            "LD key `ris-mystar-trip-data-low-emission-attributes` is ${
                if (useNewDistance) {
                    "enabled"
                } else {
                    "disabled"
                }
            }"
        )
    }
}
