/*
 * Supplies the tire-pressure status line for the home tab as a StatusWarningProvider: the line
 * type, its text, whether a warning is raised, its update time and the warning item. Koin injects
 * the dependencies, and TirePressureHelper turns each VehicleStatus into a tire-pressure status
 * that the text and warning checks read. Vehicles with a pressure drop indicator get the
 * flat-runner line and its texts. Vehicles that only have pressure monitoring show an
 * autolocate-error text or fall back to the base class.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SensorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.data.TirePressureFlatRunnerState
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.ris.enterprise.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import java.util.concurrent.TimeUnit
import org.koin.core.component.inject

class TirePressureWarningProvider : StatusWarningProvider() {
    private val vehicleCapabilitiesProvider by inject<VehicleCapabilitiesProvider>()
    private val tirePressureHelper by inject<TirePressureHelper>()

    /**
     * Reads the capability on every access with the same check getLineValue uses, so the line type
     * and the text chosen there always belong to the same branch.
     */
    override val type: StatusLines
        get() = if (vehicleCapabilitiesProvider.hasTirePressureDropIndicator())
            StatusLines.TIRE_FLATRUNNER
        else
            StatusLines.TIRE_PRESSURE

    override fun getLineValue(status: VehicleStatus): String {
        // Only the null from the branch for vehicles with neither capability reaches the elvis
        // fallback, because the other branches already return a string from getString or from the
        // base class. For example, a drop-indicator vehicle in state WARNING gets the warning
        // label, and any state other than the three listed gets the unknown title.
        return if (vehicleCapabilitiesProvider.hasTirePressureDropIndicator()) {
            when (tirePressureHelper.getTirePressureStatus(status).tireLevelPrwState) {
                TirePressureFlatRunnerState.NO_WARNING -> context.getString(R.string.mycar_leafpage_tirepressure_statusline_nowarning_title)
                TirePressureFlatRunnerState.WARNING -> context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_warning_label)
                TirePressureFlatRunnerState.GO_TO_WORKSHOP -> context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_gotoworkshop_label)
                else -> context.getString(R.string.mycar_leafpage_tirepressure_statusline_unknown_title)
            }
        } else if (vehicleCapabilitiesProvider.hasTirePressureMonitoring()) {
            when (tirePressureHelper.getTirePressureStatus(status).sensorState) {
                SensorState.AUTOLOCATE_ERROR -> context.getString(R.string.mystar_home_status_tire_pressure_autolocateerror_value)
                else -> super.getLineValue(status)
            }
        } else {
            null
        } ?: super.getLineValue(status)
    }

    /**
     * Uses the helper's isWarning flag whatever capability the vehicle has, unlike the text, which
     * depends on the capability.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean {
        return tirePressureHelper.getTirePressureStatus(status).isWarning
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-tirepressure")
                && serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // Converts the latest tire-pressure update time from milliseconds to seconds, truncating,
        // so 1_699_999 ms becomes 1699 s. A missing update time stays null.
        val updateTimeMillis: Long? = status.getLatestTirePressureUpdateTime()
        return if (updateTimeMillis != null) {
            TimeUnit.MILLISECONDS.toSeconds(updateTimeMillis)
        } else {
            null
        }
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)
}
