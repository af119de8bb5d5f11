/*
 * Decides whether an EV charging problem line appears among the home tab status warnings. Unlike
 * most other status lines, it is gated by isEvChargingActivated instead of the basic remote
 * services check. isWarningActive reads status.zev.chargingStatus and reacts to one charging state
 * only. getUpdateTime returns that field's timestamp, and the item is built by
 * buildDefaultWarningItem.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class EvChargingWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.EV_CHARGING

    /**
     * Both the feature flag and the EV charging activation must hold. The flag is checked first.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible(/* risId = */ "ris-mycar-zev-vehiclebattery") &&
                serviceIdChecker.isEvChargingActivated()

    /**
     * The charging status is normalised into a VehicleProperty. Only a valid reading equal to
     * ChargingStatus.FAILURE raises the warning, so normal charging states, missing values and
     * invalid readings all return false.
     */
    override fun isWarningActive(status: VehicleStatus) =
        status.zev.chargingStatus.let {
            // Unit-less attributes are mapped to ValidNoUnit
            val property: VehicleProperty<ChargingStatus, NoUnit> = if (it.isValid()) {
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
            property is VehicleProperty.ValidNoUnit && property.value == ChargingStatus.FAILURE
        }

    /**
     * Returns the timestamp of the chargingStatus field, matching the reading tested in
     * isWarningActive.
     */
    override fun getUpdateTime(status: VehicleStatus) = status.zev.chargingStatus.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status = status)

}
