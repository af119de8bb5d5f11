/*
 * Warns in the home tab status list when the rooftop is open and locked or unlocked, provided the
 * "ris-mycar-vehicleaccess" visibility key and basic remote services are enabled. isWarningActive
 * turns the raw rooftop attribute into a VehicleProperty and checks its state. getLineValue gives
 * the unlocked state its own text and leaves the other states to the base class. The line item is
 * built by the shared default builder.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RooftopState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class RooftopWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.ROOFTOP

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val rooftopAttribute: VehicleAttribute<RooftopState, NoUnit> = status.vehicle.rooftopState
        // Map the attribute's state onto the matching VehicleProperty kind
        val rooftopState: VehicleProperty<RooftopState, NoUnit> = if (rooftopAttribute.isValid()) {
            val value = rooftopAttribute.value
            val unit = rooftopAttribute.unit
            if (value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (rooftopAttribute.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        return rooftopState is VehicleProperty.ValidNoUnit && (rooftopState.value == RooftopState.OPEN_LOCKED
                || rooftopState.value == RooftopState.UNLOCKED)
    }

    override fun getLineValue(status: VehicleStatus): String {
        // Reads the raw attribute value without the validity mapping used by isWarningActive.
        // OPEN_LOCKED falls through to the base class text.
        return if (status.vehicle.rooftopState.value == RooftopState.UNLOCKED) {
            context.getString(R.string.mystar_home_status_rooftop_unlocked_value)
        } else {
            super.getLineValue(status)
        }
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.vehicle.rooftopState.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
