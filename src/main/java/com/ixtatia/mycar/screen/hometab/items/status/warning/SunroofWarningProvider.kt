/*
 * Warns in the home tab status list whenever the mapped sunroof state is anything other than
 * invalid, no value or closed, so any other state counts as a warning. The line is built by the
 * shared default builder once the "ris-mycar-sunroof" visibility key and basic remote services
 * pass.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.ris.enterprise.shared.extension.getLatestSunroofUpdateTime
import java.util.concurrent.TimeUnit

class SunroofWarningProvider : StatusWarningProvider() {

    override val type = StatusLines.SUNROOF

    private val sunroofNotWarningStates = listOf(SunroofState.INVALID, SunroofState.NO_VALUE, SunroofState.CLOSED)

    override fun isWarningActive(status: VehicleStatus): Boolean =
        !sunroofNotWarningStates.contains(status.windows.sunroof.status.mapToSunroofStatus())

    override fun getUpdateTime(status: VehicleStatus): Long? {
        val latestUpdTimestamp = status.getLatestSunroofUpdateTime()
        // The latest sunroof time is converted from milliseconds to whole seconds by truncation,
        // so 1,999 ms becomes 1. A null time stays null.
        return latestUpdTimestamp?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-sunroof") &&
                serviceIdChecker.checkBasicRemoteServices()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
