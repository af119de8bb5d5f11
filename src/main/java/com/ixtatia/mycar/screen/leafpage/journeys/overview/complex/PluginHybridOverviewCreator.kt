/*
 * Builds the journey overview rows for a vehicle with both electric and liquid range. It reads
 * seven tank and vehicle attributes from a VehicleStatus and turns each into a VehicleProperty
 * through a local conversion. It then passes them in a fixed order to the complex range overview
 * builder that it inherits from ComplexOverviewCreator. The conversion keeps NoValue and Invalid
 * as separate cases, so the builder can treat them differently.
 */
package com.ixtatia.mycar.screen.leafpage.journeys.overview.complex

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.MileageViewValFactory
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.convertToIntAttribute
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker

class PluginHybridOverviewCreator(
        viewMapper: JourneysViewMapper,
        featureVisibilityChecker: FeatureVisibilityChecker,
        specialCarConditionsChecker: SpecialCarConditionsChecker,
        mileageViewValFactory: MileageViewValFactory
) : ComplexOverviewCreator(viewMapper, featureVisibilityChecker, specialCarConditionsChecker, mileageViewValFactory) {
    override fun generateJourneyViewValList(status: VehicleStatus): List<JourneyViewVal> {
        // The arguments are positional, so their order must match the builder's parameters: WLTP
        // electric range, overall range, liquid range, electric range, liquid level, state of
        // charge, then odometer. Overall range alone first goes through convertToIntAttribute.
        return generateComplexRangeOverview(
                status.tank.electricRangeWltp.toVehicleProperty(),
                status.tank.overallRange.convertToIntAttribute().toVehicleProperty(),
                status.tank.liquidRange.toVehicleProperty(),
                status.tank.electricRange.toVehicleProperty(),
                status.tank.liquidLevel.toVehicleProperty(),
                status.vehicle.soc.toVehicleProperty(),
                status.vehicle.odo.toVehicleProperty()
        )
    }

    override fun getFuelType() = FuelType.COMBUSTION

    // Attributes without a unit type become ValidNoUnit, the others need both value and unit to be valid.
    private inline fun <V, reified U : Enum<*>> VehicleAttribute<V, U>.toVehicleProperty(): VehicleProperty<V, U> =
            if (isValid) {
                // U is reified, so the NoUnit check compares the declared type argument and not
                // the unit value. For example, a NoUnit attribute with value 42 and a null unit
                // gives ValidNoUnit(42).
                when {
                    value != null && U::class == NoUnit::class -> VehicleProperty.ValidNoUnit(value!!)
                    // This branch is reached only for a unit type other than NoUnit. A valid
                    // attribute that lacks a value or a unit falls through to Invalid.
                    value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
                    else -> VehicleProperty.Invalid()
                }
            } else if (isNoValue) {
                // isValid is tested first, so an attribute flagged both valid and no-value is
                // handled as valid.
                VehicleProperty.NoValue()
            } else {
                VehicleProperty.Invalid()
            }
}
