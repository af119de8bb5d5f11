/*
 * Decides whether an open-doors line appears among the home tab status warnings. The line is shown
 * only when a feature flag and the basic remote services check both pass. isWarningActive looks
 * only at the overall door state in status.doors.stateOverall rather than at individual doors.
 * getUpdateTime returns that field's timestamp, and getVehicleWarning delegates to
 * buildDefaultWarningItem.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.DoorOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class DoorsWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.DOORS

    /**
     * The flag is evaluated first; the service check runs only when the flag is on.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible(/* risId = */ "ris-mycar-vehiclelock") &&
                serviceIdChecker.checkBasicRemoteServices()

    /**
     * After normalising into a VehicleProperty, the warning is active only for a valid reading
     * whose value is DoorOverallStatus.OPEN. Every other overall state, and NoValue or Invalid
     * readings, give false.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean =
        status.doors.stateOverall.let {
            // Unit-less attributes are mapped to ValidNoUnit
            val property: VehicleProperty<DoorOverallStatus, NoUnit> = if (it.isValid()) {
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
            property is VehicleProperty.ValidNoUnit && property.value == DoorOverallStatus.OPEN
        }
    /**
     * The time belongs to the same stateOverall field that was evaluated.
     */
    override fun getUpdateTime(status: VehicleStatus) = status.doors.stateOverall.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status = status)

}
