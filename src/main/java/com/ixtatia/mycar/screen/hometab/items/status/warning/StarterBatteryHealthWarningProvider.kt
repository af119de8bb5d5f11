/*
 * Raises a home tab status warning when the starter battery health maps to CRITICAL, and labels
 * the line with the critical text in every case. Enabling it requires service 502 to be activated,
 * two visibility keys and the basic remote services check, and all of them must pass.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthState
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryHealthState

class StarterBatteryHealthWarningProvider : StatusWarningProvider() {
    override val type: StatusLines = StatusLines.STARTER_BATTERY_HEALTH

    override fun isWarningActive(status: VehicleStatus): Boolean =
        status.mapToStarterBatteryHealthState() == StarterBatteryHealthState.CRITICAL

    override fun featureEnabledForVehicle(): Boolean {
        return serviceIdChecker.isServiceActivated(502) &&
                featureVisibility.isFeatureVisible("ris-mystar-car-digital-health-12v-battery") &&
                featureVisibility.isFeatureVisible("ris-mycar-starterbattery") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? = status.vehicle.starterBatteryHealth.timestamp()

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    /**
     * Returns the critical label regardless of status, which matches the only state in which
     * isWarningActive is true.
     */
    override fun getLineValue(status: VehicleStatus): String =
        context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label)
}
