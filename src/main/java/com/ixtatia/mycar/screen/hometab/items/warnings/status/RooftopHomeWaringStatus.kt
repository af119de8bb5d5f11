/*
 * Shows a soft home warning when the rooftop is open-locked or unlocked, choosing the alert value
 * and title text from which of those two states was read. The init block extracts the rooftop
 * state once and keeps it in a field, because getAlertsState and getHomeWarningTitle read it
 * later. A missing attribute, or a null from isValidOrNull, leaves the state null and the warning
 * inactive.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.RooftopState
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class RooftopHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT

    private val state: RooftopState?
    override val isWarningActive: Boolean
    override val updateTime: Long

    init {
        val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
        val rooftopAttribute = vehicleStatus?.vehicle?.rooftopState
        // isValidOrNull comes from the HomeWarningStatus companion. A null result makes state
        // null, so hasRooftopWarning returns false.
        state = with(HomeWarningStatus) { rooftopAttribute?.isValidOrNull()?.value }
        isWarningActive =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess") &&
                    hasRooftopWarning()
        updateTime = vehicleStatus?.vehicle?.rooftopState?.timestamp() ?: 0L
    }

    private fun hasRooftopWarning(): Boolean =
        state == RooftopState.OPEN_LOCKED || state == RooftopState.UNLOCKED

    override fun getAlertsState(context: Context): String {
        // Only UNLOCKED gives the unlocked text. OPEN_LOCKED, and any state seen when the warning
        // is inactive, fall through to the open text.
        return if (state == RooftopState.UNLOCKED) {
            context.getString(R.string.mystar_home_status_rooftop_unlocked_value)
        } else {
            context.getString(R.string.mystar_home_status_rooftop_open_value)
        }
    }

    override val trackingLinkName: String
        get() = "rooftop_open"

    override fun getHomeWarningTitle(context: Context): String {
        // This is the opposite test from getAlertsState. Only OPEN_LOCKED gives the open title, so
        // UNLOCKED and null both get the unlocked title.
        return if (state == RooftopState.OPEN_LOCKED) {
            context.getString(R.string.mystar_home_alerts_rooftop_open_title)
        } else {
            context.getString(R.string.mystar_home_alerts_rooftop_unlocked_title)
        }
    }

    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_rooftop_title
    override val iconRes: Int
        get() = R.drawable.ic_rooftop_open

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
}
