/*
 * Builds the speed rows of the journey trip-data screen from a vehicle status, currently at most
 * one row for average speed. The start-or-reset trip type picks both the row's ids and which speed
 * figure TripInfoUtils returns. That speed is classified as a VehicleProperty, turned into a
 * nullable ValueWithUnit, and handed to TripDataConversionTools. The tools produce the view row,
 * with the average-speed label and speedometer drawable supplied by the view mapper.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.tripdata.speed

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.SpeedUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataConversionTools
import com.ixtatia.mycar.screen.leafpage.journeys.tripdata.TripDataIdGenerator
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TripDataSpeed(
    private val conversionTools: TripDataConversionTools,
    private val viewMapper: JourneysViewMapper,
    private val testingIdGenerator: TripDataIdGenerator,
    private val tripInfoUtils: TripInfoUtils
) {

    /**
     * Returns zero or one rows: listOfNotNull drops a null average-speed line, so callers can
     * append the result without null checks.
     */
    fun getSpeedRelatedLines(
        status: VehicleStatus,
        startOrReset: TripInfoUtils.TripInfoType
    ): List<JourneyViewVal> {
        return listOfNotNull(
            getAverageSpeedLine(startOrReset, status)
        )
    }

    private fun getAverageSpeedLine(
        startOrReset: TripInfoUtils.TripInfoType,
        status: VehicleStatus
    ): JourneyViewVal? {
        // Ids are chosen per trip type, so the start row and the reset row get distinct
        // identifiers.
        val ids = testingIdGenerator.getFromStartResetIdsForAvgSpeed(startOrReset)
        // The raw average speed is converted to an Int attribute first; getSpeedByTripInfoType
        // then selects the figure for the given start or reset type.
        val speed: VehicleAttribute<Int, SpeedUnit> = tripInfoUtils.getSpeedByTripInfoType(
            status.statistics.averageSpeed.convertToIntAttribute(), startOrReset
        )
        // Map the raw attribute to a property describing its validity
        val property: VehicleProperty<Int, SpeedUnit> = if (speed.isValid) {
            if (speed.value != null && SpeedUnit::class == NoUnit::class) {
                // The non-null assertion is needed because Kotlin cannot smart-cast a property
                // declared in another module, even right after the null check.
                VehicleProperty.ValidNoUnit(speed.value!!)
            } else if (speed.value != null && speed.unit != null) {
                VehicleProperty.ValidWithUnit(speed.value!!, speed.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (speed.isNoValue) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // ValidWithUnit builds the value from the unit's localised display value and display unit,
        // NoValue gets the mapper's no-value placeholder, and ValidNoUnit and Invalid both give
        // null.
        val valueWithUnit: ValueWithUnit? = when (property) {
            is VehicleProperty.ValidWithUnit -> ValueWithUnit(
                property.unit.localisedDisplayValue(),
                property.unit.displayUnit
            )
            is VehicleProperty.NoValue -> conversionTools.viewMapper.mapToNoValueWithUnit()
            else -> null
        }
        // The returned row may be null, which getSpeedRelatedLines filters out.
        return conversionTools.convertValueWithUnitToViewVal(
            ids,
            valueWithUnit,
            viewMapper.averageSpeedLabel,
            viewMapper.speedometerDrawable
        )
    }
}
