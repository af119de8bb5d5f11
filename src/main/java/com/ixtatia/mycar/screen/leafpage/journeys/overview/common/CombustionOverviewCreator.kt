/*
 * Builds the combustion overview by reading the tank's overall range, the tank's liquid level and
 * the vehicle odometer from the status, and turning each into a VehicleProperty. All three
 * conversions follow the same rules. The results go to the parent's shared range overview, which
 * decides which lines appear and in what state.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview.common

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType

class CombustionOverviewCreator(
    viewMapper: JourneysViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    mileageViewValFactory: MileageViewValFactory
) : CommonOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory) {

    override fun getFuelType(): FuelType = FuelType.COMBUSTION

    @Suppress("ComplexMethod")
    override fun generateJourneyViewValList(status: VehicleStatus): List<JourneyViewVal> {
        // Only the range is converted to an int attribute here; the level and odometer are used as
        // they are read.
        val range = status.tank.overallRange.convertToIntAttribute()
        // A valid reading becomes ValidWithUnit only when both its value and its unit are present,
        // and Invalid otherwise. A reading flagged as having no value becomes NoValue, which later
        // shows the no-value text instead of dropping the line, and any other state is Invalid.
        val rangeProperty: VehicleProperty<Int, DistanceUnit> = when {
            range.isValid() -> {
                val rangeValue = range.value
                val unit = range.unit
                when {
                    rangeValue != null && DistanceUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(rangeValue)
                    rangeValue != null && unit != null ->
                        VehicleProperty.ValidWithUnit(rangeValue, unit)
                    else -> VehicleProperty.Invalid()
                }
            }
            range.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val level = status.tank.liquidLevel
        // Uses the same mapping as the range. An Invalid level together with an Invalid range
        // makes the parent return an empty list.
        val levelProperty: VehicleProperty<Int, RatioUnit> = when {
            level.isValid() -> {
                val levelValue = level.value
                val unit = level.unit
                when {
                    levelValue != null && RatioUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(levelValue)
                    levelValue != null && unit != null ->
                        VehicleProperty.ValidWithUnit(levelValue, unit)
                    else -> VehicleProperty.Invalid()
                }
            }
            level.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        val odo = status.vehicle.odo
        // The odometer follows the same rules and is used only for the mileage entry.
        val odoProperty: VehicleProperty<Int, DistanceUnit> = when {
            odo.isValid() -> {
                val odoValue = odo.value
                val unit = odo.unit
                when {
                    odoValue != null && DistanceUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(odoValue)
                    odoValue != null && unit != null ->
                        VehicleProperty.ValidWithUnit(odoValue, unit)
                    else -> VehicleProperty.Invalid()
                }
            }
            odo.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Range and odometer share one type, so swapping these arguments would still compile; the
        // order must stay range, level, odometer.
        return generateCommonRangeOverview(rangeProperty, levelProperty, odoProperty)
    }
}
