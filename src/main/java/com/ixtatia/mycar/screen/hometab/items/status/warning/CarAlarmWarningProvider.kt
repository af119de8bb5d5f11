/*
 * Decides whether the car-alarm line appears among the home tab status warnings. It is enabled
 * only when a feature flag is on and the CAR_ALARM shortcut service is activated. Whether the
 * alarm counts as active comes from mapToCarAlarmState over the whole status.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState

class CarAlarmWarningProvider  : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.CAR_ALARM

    /**
     * This provider checks the CAR_ALARM shortcut activation rather than the basic remote
     * services.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible(/* risId = */ "ris-mycar-caralarm") &&
                serviceIdChecker.isServiceActivated(ShortcutType.CAR_ALARM)

    override fun isWarningActive(status: VehicleStatus): Boolean = status.mapToCarAlarmState().isAlarmActive()

    /**
     * The time is taken from theft.alarmActive, while the active state itself comes from the
     * mapped alarm state.
     */
    override fun getUpdateTime(status: VehicleStatus): Long? = status.theft.alarmActive.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status = status)

}
