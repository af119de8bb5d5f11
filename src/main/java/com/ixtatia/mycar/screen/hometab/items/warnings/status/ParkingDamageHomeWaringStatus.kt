/*
 * Builds a critical level-1 home warning for a parking-damage event. It shows only when its
 * feature flag is visible, one of two services is activated, and the last park event carries a
 * positive time. All checks run once in init against the CarStatus snapshot. The remaining members
 * return fixed strings, an icon, a tracking name and a ParkDamage leaf-page command.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.getTimeValue

class ParkingDamageHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {
    override val priority: HomeWarningPriority =
        HomeWarningPriority.CRITICAL_LEVEL1
    override val isWarningActive: Boolean
    override val updateTime: Long


    init {
        val status = carStatus?.vehicleStatus?.vehicleStatus
        // Either of the two ids passed to isServiceActivated is enough. The event check runs last,
        // and only when the flag and service conditions already hold.
        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-parkingbrake")
                && (HomeWarningStatus.isServiceActivated(carStatus, 723) ||
                    HomeWarningStatus.isServiceActivated(carStatus, 554))
                && hasParkingDamageWarning(status)
        // Read with safe calls and defaulted to 0L, independent of whether the warning is active.
        updateTime = status?.theft?.collision?.lastParkEvent?.timestamp() ?: 0L

    }


    /**
     * isValidOrNull comes from the HomeWarningStatus companion through with, and a null result
     * means no warning. A non-null event still fails if getTimeValue returns null or a value of 0
     * or less, so an event with time 0 gives false.
     */
    private fun hasParkingDamageWarning(status: VehicleStatus?): Boolean =
        status != null && with(HomeWarningStatus) { status.theft.collision.lastParkEvent.isValidOrNull() }.let { lastParkEvent ->
            if (lastParkEvent != null) {
                lastParkEvent.getTimeValue().let { timeInUTC ->
                    timeInUTC != null && timeInUTC > 0
                }
            } else {
                false
            }
        }


    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_parking_damage_detected_value)

    }

    override val trackingLinkName: String
        get() = "collision_detected"

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_parking_damage_title)
    }

    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_parking_damage_title
    override val iconRes: Int
        get() = R.drawable.ic_parking_damage_detection

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.ParkDamage(openedFromMultipleWarningsLp)

}
