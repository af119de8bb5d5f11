/*
 * Raises a home tab status warning for the starter battery when its mapped state is RED or
 * SERVICE_DISABLED. It is gated by the "ris-mycar-starterbattery" visibility key and basic remote
 * services. getLineValue reuses the same mapping to pick the text, so the two warning states get
 * different labels.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState

class StarterBatteryWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.STARTER_BATTERY

    override fun isWarningActive(status: VehicleStatus): Boolean =
        status.mapToStarterBatteryState() in listOf(StarterBatteryState.RED, StarterBatteryState.SERVICE_DISABLED)

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-starterbattery") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? = status.vehicle.starterBatteryState.timestamp()

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    /**
     * SERVICE_DISABLED shows the low label, and every other state, including RED, shows the
     * discharged text.
     */
    override fun getLineValue(status: VehicleStatus): String = when (status.mapToStarterBatteryState()) {
        StarterBatteryState.SERVICE_DISABLED ->
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_low_label)
        else -> context.getString(R.string.mystar_leafpage_starterbattery_state_discharged)
    }
}
