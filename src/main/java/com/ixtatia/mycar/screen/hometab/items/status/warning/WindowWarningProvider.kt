/*
 * Supplies the window status line for the home tab. It raises a warning when the overall window
 * state is valid and neither closed nor unknown, and shows the line only when a feature flag and a
 * basic remote-services check both pass. The update time comes from the same overall window
 * attribute.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowsOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class WindowWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.WINDOW

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val overallState: VehicleAttribute<WindowsOverallStatus, NoUnit> = status.windows.overallState
        // Map the raw attribute to a property: valid (with or without unit), no value, or invalid
        val windowState: VehicleProperty<WindowsOverallStatus, NoUnit> = if (overallState.isValid()) {
            // With NoUnit as the unit type, a valid attribute that has a value becomes
            // ValidNoUnit, so its value reaches the check below. A valid attribute without a value
            // becomes Invalid.
            if (overallState.value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(overallState.value!!)
            } else if (overallState.value != null && overallState.unit != null) {
                VehicleProperty.ValidWithUnit(overallState.value!!, overallState.unit!!)
            } else {
                VehicleProperty.Invalid()
            }
        } else if (overallState.isNoValue()) {
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }
        // Any state other than CLOSED or UNKNOWN, for example an open window, counts as a warning.
        // NoValue and Invalid never do.
        return windowState is VehicleProperty.ValidNoUnit &&
                windowState.value !in listOf(WindowsOverallStatus.CLOSED, WindowsOverallStatus.UNKNOWN)
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-windows") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    /**
     * Returns the timestamp of the same attribute isWarningActive reads, without converting it.
     */
    override fun getUpdateTime(status: VehicleStatus) = status.windows.overallState.timestamp()

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)
}
