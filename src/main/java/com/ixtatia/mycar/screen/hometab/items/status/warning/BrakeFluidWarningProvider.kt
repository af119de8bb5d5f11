/*
 * Decides whether the brake-fluid line appears among the home tab status warnings and what it
 * carries. featureEnabledForVehicle gates the line on a feature flag and a service check.
 * isWarningActive reads status.warnings.brakeFluid, and getUpdateTime reads the timestamp of that
 * same field. getVehicleWarning hands the whole status to buildDefaultWarningItem.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class BrakeFluidWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.BRAKE_FLUID

    /**
     * Both checks must pass, and because && short-circuits, the service check is never evaluated
     * while the feature flag is off.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible(/* risId = */ "ris-mycar-brakefluid") &&
                serviceIdChecker.checkBasicRemoteServices()

    /**
     * The raw field is first turned into a VehicleProperty. Only a valid reading with a non-null
     * value equal to OnOffState.ON gives true, so an OFF reading, a NoValue state and an Invalid
     * state all give false.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean = status.warnings.brakeFluid.let {
        // Unit-less attributes are mapped to ValidNoUnit
        val property: VehicleProperty<OnOffState, NoUnit> = if (it.isValid()) {
            if (it.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(it.value!!)
            } else if (it.value != null && it.unit != null) {
                VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (it.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
    }

    /**
     * The result is nullable and comes from the same brakeFluid field that isWarningActive
     * evaluates, so the shown time belongs to the reading that was checked.
     */
    override fun getUpdateTime(status: VehicleStatus): Long? = status.warnings.brakeFluid.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status = status)

}
