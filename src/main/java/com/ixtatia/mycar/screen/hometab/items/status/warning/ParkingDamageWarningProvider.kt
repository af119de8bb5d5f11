/*
 * Decides whether a parking-damage line appears among the home tab status warnings. The warning is
 * driven by the time value of theft.collision.lastParkEvent, and getUpdateTime uses that same
 * event's timestamp. Enabling requires a feature flag plus either of two activated service ids.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getTimeValue

class ParkingDamageWarningProvider : StatusWarningProvider() {

    override val type: StatusLines = StatusLines.PARKING_DAMAGE

    /**
     * getTimeValue may give null, which maps to false through the elvis operator. Only a strictly
     * positive time counts, so a time of 0 also gives false.
     */
    override fun isWarningActive(status: VehicleStatus) =
        status.theft.collision.lastParkEvent.getTimeValue()
            ?.let { time ->
                time > 0L
            } ?: false

    /**
     * Each id is spread from a one-element array into the vararg. Either activation is enough, but
     * the feature flag must also be on.
     */
    override fun featureEnabledForVehicle() =
        featureVisibility.isFeatureVisible(/* risId = */ "ris-mycar-parkingdamagedetection") &&
                (serviceIdChecker.isServiceActivated(*intArrayOf(723)) ||
                        serviceIdChecker.isServiceActivated(*intArrayOf(554)))

    override fun getUpdateTime(status: VehicleStatus) = status.theft.collision.lastParkEvent.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status = status)

}
