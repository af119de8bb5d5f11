/*
 * Builds the first-level critical car alarm entry for the home warnings, with its texts, icon,
 * tracking name and car alarm page target. isWarningActive is fixed at construction and needs
 * three things in order: one of the listed service ids activated, an alarm state mapped from the
 * vehicle status that reports an active alarm, and the feature flag. updateTime comes from the
 * timestamp of the theft alarmActive attribute.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOfOrFalse

internal class CarAlarmHomeWarningStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.CRITICAL_LEVEL1
    /**
     * Gives 0 when carStatus or any step down to alarmActive is null.
     */
    override val updateTime: Long = carStatus?.vehicleStatus?.vehicleStatus?.theft?.alarmActive?.timestamp() ?: 0
    /**
     * Both helpers are extensions on a nullable CarStatus, so a null status needs no check here;
     * && stops at the first false.
     */
    override val isWarningActive: Boolean =
        carStatus.isServiceActive() && carStatus.hasValidCarAlarm() &&
            featureVisibilityChecker.isFeatureVisible("ris-mycar-caralarm")

    @get:StringRes
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_car_alarm_title

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_car_alarm_status

    // Service ids that provide the car alarm
    private fun CarStatus?.isServiceActive() =
        this?.serviceIdStatus?.activatedServiceIds.containsAnyOfOrFalse(554, 723)

    /**
     * Comparing with true turns a null at any step into false rather than null.
     */
    private fun CarStatus?.hasValidCarAlarm() =
        this?.vehicleStatus?.vehicleStatus?.mapToCarAlarmState()?.isAlarmActive() == true

    override fun getAlertsState(context: Context): String = context.getString(R.string.mystar_home_status_car_alarm_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_car_alarm_title)

    override val trackingLinkName: String = "alarm_active"

    /**
     * Unlike the brake warnings, this opens the car alarm page.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.CarAlarm(openedFromMultipleWarningsLp)
}
