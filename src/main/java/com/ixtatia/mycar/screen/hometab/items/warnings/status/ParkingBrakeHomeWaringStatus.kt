/*
 * Decides once, at construction, whether the home tab shows a soft warning that the parking brake
 * is released while the ignition is off or locked. It also supplies the strings, icon, tracking
 * name and leaf-page command used to display that warning. The init block reads the nested vehicle
 * status from the CarStatus snapshot, so a changed status needs a new instance. All other members
 * are constant lookups.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeInactive

class ParkingBrakeHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT

    override val isWarningActive: Boolean
    override val updateTime: Long

    init {
        val status = carStatus?.vehicleStatus?.vehicleStatus
        // The feature flag is checked first. Because && short-circuits, hasParkingBrakeWarning
        // runs only when the flag is visible, and a null status then yields false.
        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-parkingbrake")
                && hasParkingBrakeWarning(status)
        // This is set even when the warning is inactive, and falls back to 0L when any link in the
        // chain is null.
        updateTime = status?.vehicle?.parkBrakeStatus?.timestamp() ?: 0L
    }

    private fun hasParkingBrakeWarning(status: VehicleStatus?) =
        status != null
                && isParkingBrakeInactive(status)
                && (isIgnitionStateOff(status) || isIgnitionStateLock(status))

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_parking_brake_disengaged_value)
    }

    override val trackingLinkName: String
        get() = "parking_brake_released"

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_parking_brake_title)
    }

    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_parking_brake_disengaged_title
    override val iconRes: Int
        get() = R.drawable.ic_parking_brake

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
}
