/*
 * Decides whether a warning about an upcoming automatic engine shut-off belongs on the home tab,
 * and builds texts that show the minutes remaining. minutesLeft is read once from
 * turnOffEnginePreWarningTime and defaults to 0. The warning is active only when the pre-warning
 * state passes isValidOrNull, its value is VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT, and the
 * "ris-mystar-auto-engine-shutoff-warning" feature is visible. Both text methods switch between a
 * plural "in N minutes" text and a "soon" text.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.TurnOffEnginePreWarningState
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class EngineShutOffHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {
    /**
     * A missing time reading gives 0, which makes both text methods use the "soon" wording.
     */
    private val minutesLeft = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.turnOffEnginePreWarningTime?.value ?: 0

    /**
     * The with block brings isValidOrNull into scope from HomeWarningStatus. A null result, or a
     * null value, ends in false through the elvis. Unlike the other warnings, the feature flag is
     * checked only after the state matches.
     */
    override val isWarningActive: Boolean =
        with(HomeWarningStatus) { carStatus?.vehicleStatus?.vehicleStatus?.warnings?.turnOffEnginePreWarningState.isValidOrNull() }?.value?.let { enginePreWarningState ->
            enginePreWarningState == TurnOffEnginePreWarningState.VEHICLE_READY_AUTOMATIC_SHUTDOWN_ON_TIMEOUT &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-auto-engine-shutoff-warning")
        } ?: false
    override val priority = HomeWarningPriority.SOFT
    override val trackingLinkName = "engine_shut_off"

    @DrawableRes
    override val iconRes: Int = R.drawable.icon_remote_start

    @StringRes
    override val alertsTitleRes = R.string.mystar_home_widget_engine_shut_off_title

    /**
     * The timestamp comes from the state reading, not from the minutes reading that feeds the
     * texts.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.warnings?.turnOffEnginePreWarningState?.timestamp() ?: 0

    /**
     * When minutesLeft is 5, the value 5 both selects the plural form and fills the placeholder.
     * When it is 0 or less, the fixed "soon" string is used.
     */
    override fun getAlertsState(context: Context): String =
        if (minutesLeft > 0) {
            context.resources.getQuantityString(
                R.plurals.mystar_home_widget_engine_shut_off_duein_minutes_plurals,
                minutesLeft,
                minutesLeft
            )
        } else {
            context.getString(R.string.mystar_home_widget_engine_shut_off_duein_soon)
        }

    /**
     * This follows the same plural-or-"soon" rule as getAlertsState, but uses the title resources.
     */
    override fun getHomeWarningTitle(context: Context): String =
        if (minutesLeft > 0) {
            context.resources.getQuantityString(
                R.plurals.mystar_home_alerts_engine_shut_off_in_minutes_title_plurals,
                minutesLeft,
                minutesLeft
            )
        } else {
            context.getString(R.string.mystar_home_alerts_engine_shut_off_soon_title)
        }

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(
            openedFromMultipleWarningsLp
        )
}
