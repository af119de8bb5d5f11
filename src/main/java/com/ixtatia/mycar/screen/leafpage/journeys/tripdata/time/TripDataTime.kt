/*
 * Turns the driven-time statistics of one vehicle status into at most two journey rows for the
 * trip chosen by startOrReset. The total row is built first. The electric row is built only after
 * a non-null total, and only for hybrids. listOfNotNull then drops any row that came back null, so
 * the list holds zero, one or two rows, with the total first.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata.time

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataConversionTools
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataIdGenerator
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Builds the driving time lines of a journey page from one vehicle status: the time driven and, for hybrids, the
 * time driven electrically (named "with low emissions" when [useNewDistance] is set).
 */
class TripDataTime(
    private val conversionTools: TripDataConversionTools,
    private val viewMapper: JourneysViewMapper,
    private val testingIdGenerator: TripDataIdGenerator,
    private val tripInfoUtils: TripInfoUtils,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    /**
     * startOrReset picks both the trip value and the test id for each row, while useNewDistance
     * only swaps the electric row's label and icon.
     */
    fun getTimeRelatedLines(
        status: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType,
        useNewDistance: Boolean
    ): List<JourneyViewVal> {
        // The total row reads this object directly, and the electric row reads its ze member.
        val drivenTime = status.statistics.drivenTime
        // The false flag asks for the total row's test id, and a null result here also stops the
        // electric row from being built.
        val timeLine = conversionTools.convertValueWithUnitToViewVal(
            testingIdGenerator.getFromStartResetIdsForTimeTraveled(startOrReset, false),
            conversionTools.convertIntWithNoUnitVehicleAttributeToNoUnit(
                tripInfoUtils.getZeDrivenTimeByTripInfoType(drivenTime, startOrReset)
            ),
            viewMapper.timeTravelledLabel,
            viewMapper.drivingTimeDrawable
        )
        // The electric part is shown only beside a shown total, and only for hybrids.
        val electricLine = if (timeLine != null && vehicleCapabilitiesProvider.isVehicleHybrid) {
            // The true flag gives the electric row a test id distinct from the total row's.
            conversionTools.convertValueWithUnitToViewVal(
                testingIdGenerator.getFromStartResetIdsForTimeTraveled(startOrReset, true),
                conversionTools.convertIntWithNoUnitVehicleAttributeToNoUnit(
                    tripInfoUtils.getDrivenTimeByTripInfoType(drivenTime.ze, startOrReset)
                ),
                if (useNewDistance) viewMapper.getLowEmissionLabel() else viewMapper.electricOnlyLabel,
                if (useNewDistance) viewMapper.getLowEmissionDrivingTimeDrawable() else viewMapper.electricDrivingTimeDrawable
            )
        } else {
            null
        }
        // Order is kept and nulls dropped, so a hybrid whose total converts to null gets an empty
        // list, not a lone electric row.
        return listOfNotNull(timeLine, electricLine)
    }
}
