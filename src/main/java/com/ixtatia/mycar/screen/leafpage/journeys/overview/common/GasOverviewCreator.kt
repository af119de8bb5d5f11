/*
 * Turns a gas vehicle's status into the rows of the journeys overview. generateJourneyViewValList
 * reads the overall range, the gas level and the odometer, and wraps each in a VehicleProperty. It
 * hands all three to generateCommonRangeOverview from CommonOverviewCreator, which builds the
 * list. Unlike the electric variant, there is no WLTP range and no feature flag here.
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

/**
 * Takes the same three collaborators as the electric creator and passes them straight to
 * CommonOverviewCreator.
 */
class GasOverviewCreator(
    viewMapper: JourneysViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    mileageViewValFactory: MileageViewValFactory,
) : CommonOverviewCreator(viewMapper, featureVisibilityChecker, mileageViewValFactory) {

    override fun getFuelType(): FuelType = FuelType.GAS

    // Each attribute becomes a property: valid values keep their unit, missing values become NoValue, the rest Invalid.
    @Suppress("UNCHECKED_CAST")
    override fun generateJourneyViewValList(
        status: VehicleStatus,
    ): List<JourneyViewVal> {
        // Overall range is converted to an integer attribute before mapping so it fits the
        // Int-typed property.
        val rangeAttribute = status.tank.overallRange.convertToIntAttribute()
        val rangeProperty: VehicleProperty<Int, DistanceUnit> = when {
            rangeAttribute.isValid() -> when {
                rangeAttribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(rangeAttribute.value!!) as VehicleProperty<Int, DistanceUnit>
                rangeAttribute.value != null && rangeAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(rangeAttribute.value!!, rangeAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            rangeAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // Gas level is converted the same way, carries a RatioUnit, and is passed on as the level
        // property.
        val gasLevelAttribute = status.tank.gasLevel.convertToIntAttribute()
        val gasLevelProperty: VehicleProperty<Int, RatioUnit> = when {
            gasLevelAttribute.isValid() -> when {
                // A valid reading whose value or unit is null falls through to Invalid.
                gasLevelAttribute.value != null && RatioUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(gasLevelAttribute.value!!) as VehicleProperty<Int, RatioUnit>
                gasLevelAttribute.value != null && gasLevelAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(gasLevelAttribute.value!!, gasLevelAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            // NoValue is kept separate from Invalid, so both cases reach
            // generateCommonRangeOverview distinctly.
            gasLevelAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // The odometer needs no conversion and is mapped as read.
        val odoAttribute = status.vehicle.odo
        val odoProperty: VehicleProperty<Int, DistanceUnit> = when {
            odoAttribute.isValid() -> when {
                odoAttribute.value != null && DistanceUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(odoAttribute.value!!) as VehicleProperty<Int, DistanceUnit>
                odoAttribute.value != null && odoAttribute.unit != null ->
                    VehicleProperty.ValidWithUnit(odoAttribute.value!!, odoAttribute.unit!!)
                else -> VehicleProperty.Invalid()
            }
            odoAttribute.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }

        // Gas level travels under the generic levelProperty name; the empty-list rules and the row
        // order are decided by generateCommonRangeOverview.
        return generateCommonRangeOverview(
            rangeProperty = rangeProperty,
            levelProperty = gasLevelProperty,
            odoProperty = odoProperty,
        )
    }
}
