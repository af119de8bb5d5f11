/*
 * Shows a line that is not flagged as a warning when the vehicle reports it will shut the engine
 * off automatically on timeout, and builds the matching control config for a leaf page. Both
 * getVehicleWarning and getAdditionalControlConfig repeat the feature-toggle and isWarningActive
 * checks and return null otherwise, so callers get nothing unless both pass. The line text counts
 * minutes from turnOffEnginePreWarningTime, and the update time is the pre-warning state's own
 * timestamp.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TurnOffEnginePreWarningState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

class AutoEngineShutOffWarningProvider : StatusWarningProvider() {

    override val type: StatusLines
        get() = StatusLines.ENGINE_SHUT_OFF

    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible("ris-mystar-auto-engine-shutoff-warning")

    override fun isWarningActive(status: VehicleStatus) =
        status.warnings.turnOffEnginePreWarningState.value ==
                TurnOffEnginePreWarningState.VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT

    override fun getUpdateTime(status: VehicleStatus) =
        status.warnings.turnOffEnginePreWarningState.timestamp()

    override fun getLineValue(status: VehicleStatus): String {
        // A null time becomes 0. For example, 3 gives the plural string for 3 minutes, while 0 or
        // a negative value shows the "soon" text instead.
        val minutes = status.warnings.turnOffEnginePreWarningTime.value ?: 0
        return if (minutes > 0) {
            // minutes is passed twice: once to pick the plural form and once as the format
            // argument.
            context.resources.getQuantityString(
                R.plurals.mystar_home_widget_engine_shut_off_duein_minutes_plurals,
                minutes,
                minutes
            )
        } else {
            context.getString(R.string.mystar_home_widget_engine_shut_off_duein_soon)
        }
    }

    /**
     * Builds the StatusLineItem directly, with isWarning = false, from the same icon, title, value
     * and update-time helpers.
     */
    override fun getVehicleWarning(status: VehicleStatus) =
        if (featureEnabledForVehicle() && isWarningActive(status)) {
            StatusLineItem(
                iconRes = getIcon(),
                itemLabel = getLineTitle(status),
                itemValue = getLineValue(status),
                isWarning = false,
                lastUpdateTime = getUpdateTime(status),
                lineType = type
            )
        } else {
            null
        }

    /**
     * showDialog is not invoked here; it is only wrapped in a Next action and handed to
     * AdditionalControlConfig.
     */
    fun getAdditionalControlConfig(status: VehicleStatus, showDialog: () -> Unit) =
        if (featureEnabledForVehicle() && isWarningActive(status)) {
            AdditionalControlConfig(
                title = getLineTitle(status),
                value = getLineValue(status),
                action = AdditionalControlConfig.Action.Next(showDialog),
            )
        } else {
            null
        }
}
