/*
 * Turns one vehicle status into at most two journey rows: the total distance and, for hybrids, its
 * electric or low-emission part. getDistanceRelatedLines asks getDistanceLine for the total, and
 * only when that row exists asks again with the electric flag set. That flag and useNewDistance
 * choose the distance looked up, the test id, the label and the icon.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata.distance

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataConversionTools
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataIdGenerator
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Builds the distance lines of a journey page from one vehicle status: the distance driven and, for hybrids, the
 * part driven electrically (named "with low emissions" when [useNewDistance] is set).
 */
class TripDataDistance(
    private val conversionTools: TripDataConversionTools,
    private val viewMapper: JourneysViewMapper,
    private val testingIdGenerator: TripDataIdGenerator,
    private val tripInfoUtils: TripInfoUtils,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) {

    fun getDistanceRelatedLines(
        status: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType,
        useNewDistance: Boolean
    ): List<JourneyViewVal> {
        // The total row keeps useNewDistance at its default of false, which does not matter here
        // because the total's label and icon do not depend on it.
        val distanceLine = getDistanceLine(status, startOrReset, electricOnlyOrLowEmission = false)
        // The electric part is shown only beside a shown total, and only for hybrids.
        val electricLine = if (distanceLine != null && vehicleCapabilitiesProvider.isVehicleHybrid) {
            getDistanceLine(status, startOrReset, electricOnlyOrLowEmission = true, useNewDistance)
        } else {
            null
        }
        // listOfNotNull drops missing rows. A non-hybrid with a total gives one row, a hybrid with
        // a total gives two, and a missing total gives an empty list even for a hybrid.
        return listOfNotNull(distanceLine, electricLine)
    }

    private fun getDistanceLine(
        status: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType,
        electricOnlyOrLowEmission: Boolean,
        useNewDistance: Boolean = false
    ): JourneyViewVal? {
        // The electric flag also goes down to the distance lookup, so the same trip type yields
        // either the total or its electric part.
        val distance = tripInfoUtils.getDistanceByTripInfoType(
            status, vehicleCapabilitiesProvider, startOrReset, electricOnlyOrLowEmission
        )
        // The row can be null, and getDistanceRelatedLines reads a null total as no distance
        // shown.
        return conversionTools.convertValueWithUnitToViewVal(
            testingIdGenerator.getFromStartResetIdsForDistanceTraveled(startOrReset, electricOnlyOrLowEmission),
            conversionTools.convertDoubleWithUnitVehicleAttribute<DistanceUnit>(distance),
            when {
                // The total always uses the distance-travelled label; for the electric row,
                // useNewDistance picks the low-emission label over the electric-only one. For
                // example, a hybrid with useNewDistance true gets the low-emission label.
                !electricOnlyOrLowEmission -> viewMapper.distanceTravelledLabel
                useNewDistance -> viewMapper.getLowEmissionLabel()
                else -> viewMapper.electricOnlyLabel
            },
            when {
                // The icon follows the same choice as the label, so a row's label and icon always
                // match.
                !electricOnlyOrLowEmission -> viewMapper.distanceDrawable
                useNewDistance -> viewMapper.getLowEmissionDistanceDrawable()
                else -> viewMapper.electricDistanceDrawable
            }
        )
    }
}
