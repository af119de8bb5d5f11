/*
 * Supplies the combined range overview for a vehicle whose fuel type is GAS. It reads tank and
 * vehicle attributes from a VehicleStatus, turns each into a VehicleProperty, and passes them in
 * order to the shared generateComplexRangeOverview.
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

class FuelCellOverviewCreator(
    viewMapper: JourneysViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    specialCarConditionsChecker: SpecialCarConditionsChecker,
    mileageViewValFactory: MileageViewValFactory
) : ComplexOverviewCreator(viewMapper, featureVisibilityChecker, specialCarConditionsChecker, mileageViewValFactory) {

    /**
     * GAS selects the total-range threshold and the label, icon and ids of the fuel-level row in
     * the inherited overview.
     */
    override fun getFuelType() = FuelType.GAS

    override fun generateJourneyViewValList(status: VehicleStatus): List<JourneyViewVal> {
        val electricRangeWltpProperty = status.tank.electricRangeWltp.toVehicleProperty()
        // The overall range, gas range and gas level go through convertToIntAttribute first, so
        // they become Int-valued properties as the inherited method's parameters require.
        val overallRangeProperty = status.tank.overallRange.convertToIntAttribute().toVehicleProperty()
        val gasRangeProperty = status.tank.gasRange.convertToIntAttribute().toVehicleProperty()
        val electricRangeProperty = status.tank.electricRange.toVehicleProperty()
        val gasLevelProperty = status.tank.gasLevel.convertToIntAttribute().toVehicleProperty()
        val socProperty = status.vehicle.soc.toVehicleProperty()
        val odoProperty = status.vehicle.odo.toVehicleProperty()
        // The arguments are positional: the gas range fills the fuel-range slot, the gas level
        // fills the fuel-level slot and soc fills the electric-level slot.
        return generateComplexRangeOverview(
            electricRangeWltpProperty,
            overallRangeProperty,
            gasRangeProperty,
            electricRangeProperty,
            gasLevelProperty,
            socProperty,
            odoProperty
        )
    }

    // Maps an attribute to a property: valid values keep their unit (or none for NoUnit),
    // missing value/unit becomes Invalid, and invalid attributes become NoValue or Invalid.
    private inline fun <T : Any, reified U : Enum<*>> VehicleAttribute<T, U>.toVehicleProperty(): VehicleProperty<T, U> {
        // Copying value and unit into locals lets the null checks below smart-cast them.
        val currentValue = value
        val currentUnit = unit
        return if (isValid) {
            // U is reified, so the NoUnit test compares the declared unit type rather than the
            // runtime unit. That is why the function is inline.
            if (currentValue != null && U::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(currentValue)
            } else if (currentValue != null && currentUnit != null) {
                VehicleProperty.ValidWithUnit(currentValue, currentUnit)
            } else {
                VehicleProperty.Invalid()
            }
        } else {
            // An invalid attribute becomes NoValue only when isNoValue is set, and Invalid in
            // every other case.
            if (isNoValue) VehicleProperty.NoValue() else VehicleProperty.Invalid()
        }
    }
}
