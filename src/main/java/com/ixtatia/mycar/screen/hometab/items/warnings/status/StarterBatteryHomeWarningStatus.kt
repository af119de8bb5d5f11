/*
 * Decides whether the home tab shows a 12V starter battery warning, and what it says and where it
 * leads, from one CarStatus snapshot and feature flags. Two checks run once at construction: a
 * battery state warning (RED or SERVICE_DISABLED, under the starter battery flag) and a battery
 * health warning (CRITICAL health, under service 502 and two flags). When the health warning is
 * active, it sets the priority, title, alert text, update time and navigation. Otherwise the state
 * warning's branches are used. All values are fixed at construction, so new car data needs a new
 * instance.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthState
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryHealthState
import com.ixtatia.ris.enterprise.shared.extension.mapToStarterBatteryState
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOfOrFalse

class StarterBatteryHomeWarningStatus(
    private val carStatus: CarStatus?,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    /**
     * Both mapped states are null when carStatus or its nested vehicle status is null. They must
     * stay declared above the checks below, because Kotlin runs property initializers in order and
     * those checks read these states during construction.
     */
    private val starterBatteryState =
        carStatus?.vehicleStatus?.vehicleStatus?.mapToStarterBatteryState()
    private val batteryHealthState =
        carStatus?.vehicleStatus?.vehicleStatus?.mapToStarterBatteryHealthState()
    /**
     * Needs both the availability gate (service 502 plus both flags) and CRITICAL health. Because
     * of &&, a missing gate skips the health check.
     */
    private val isBatteryHealthWarningActive =
        isBatteryHealthWarningAvailable() && hasStarterBatteryHealthWarning()

    /**
     * The state warning depends only on the starter battery flag, not on service 502.
     */
    private val isBatteryStateWarningActive =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-starterbattery") && hasStarterBatteryWarning()

    override val isWarningActive = isBatteryStateWarningActive || isBatteryHealthWarningActive
    override val priority get() = getWarningPriority()
    /**
     * The timestamp follows the winning warning: the health timestamp when the health warning is
     * active, otherwise the battery state timestamp. It is 0 when any step of the chosen path is
     * null.
     */
    override val updateTime = if (isBatteryHealthWarningActive) {
        carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.starterBatteryHealth?.timestamp()
    } else {
        carStatus?.vehicleStatus?.vehicleStatus?.vehicle?.starterBatteryState?.timestamp()
    } ?: 0L

    /**
     * Example: state RED, health not critical, flag visible gives CRITICAL_LEVEL2. State
     * SERVICE_DISABLED in the same setup gives SOFT.
     */
    private fun getWarningPriority(): HomeWarningPriority =
        if (isBatteryHealthWarningActive) {
            HomeWarningPriority.CRITICAL_LEVEL2
        } else {
            if (starterBatteryState == StarterBatteryState.RED) {
                HomeWarningPriority.CRITICAL_LEVEL2
            } else {
                HomeWarningPriority.SOFT
            }
        }

    override fun getAlertsState(context: Context) =
        if (isBatteryHealthWarningActive) {
            getBatteryHealthAlertsState(context)
        } else {
            getStarterBatteryAlertsState(context)
        }

    override fun getHomeWarningTitle(context: Context) =
        if (isBatteryHealthWarningActive) {
            getBatteryHeathWarningTitle(context)
        } else {
            getBatteryStateWarningTitle(context)
        }

    override fun getLeafPageNavigationCommand(
        openedFromMultipleWarningsLp: Boolean
    ) =
        if (isBatteryHealthWarningActive) {
            getBatteryHealthLeafPageCommand(openedFromMultipleWarningsLp)
        } else {
            getBatteryStateLeafPageCommand(openedFromMultipleWarningsLp)
        }

    /**
     * Checked in order: raw CRITICAL health, then RED, then anything else. So SERVICE_DISABLED and
     * states without a warning both map to "starter_battery_low".
     */
    override val trackingLinkName
        get() = when {
            hasStarterBatteryHealthWarning() -> "starter_battery_health"
            isStarterBatteryStateCritical() -> "starter_battery_very_low"
            else -> "starter_battery_low"
        }

    /**
     * When this branch is reached with the warning active, the state is RED or SERVICE_DISABLED.
     * So the else branch is the RED case, which gets the discharged title.
     */
    private fun getBatteryStateWarningTitle(context: Context): String =
        if (starterBatteryState == StarterBatteryState.SERVICE_DISABLED) {
            context.getString(R.string.mystar_home_alerts_starter_battery_low_title)
        } else {
            context.getString(R.string.mystar_home_alerts_starter_battery_discharged_title)
        }

    private fun getBatteryHeathWarningTitle(context: Context) =
        context.getString(R.string.mystar_home_alerts_starter_battery_critical_title)

    /**
     * Uses the same split as the title: SERVICE_DISABLED gets the low label, and every other state
     * gets the discharged label.
     */
    private fun getStarterBatteryAlertsState(context: Context) =
        if (starterBatteryState == StarterBatteryState.SERVICE_DISABLED) {
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_low_label)
        } else {
            context.getString(R.string.mystar_leafpage_starterbattery_state_discharged)
        }

    private fun getBatteryHealthAlertsState(context: Context) =
        context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label)

    /**
     * Only RED and SERVICE_DISABLED count. A null state or any other state gives no state warning.
     */
    private fun hasStarterBatteryWarning() =
        starterBatteryState in listOf(
            StarterBatteryState.RED,
            StarterBatteryState.SERVICE_DISABLED
        )

    private fun hasStarterBatteryHealthWarning() =
        batteryHealthState == StarterBatteryHealthState.CRITICAL

    private fun isStarterBatteryStateCritical() = starterBatteryState == StarterBatteryState.RED

    // Battery health needs service 502 activated and both feature flags visible
    private fun isBatteryHealthWarningAvailable() =
        carStatus?.isServiceActivated(502) == true &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-car-digital-health-12v-battery") &&
            featureVisibilityChecker.isFeatureVisible("ris-mycar-starterbattery")

    override val alertsTitleRes get() = R.string.mycar_leafpage_vehicleservice_starterbattery_label
    override val iconRes get() = R.drawable.ic_starter_battery

    /**
     * Opens the battery health page when 502 is among the activated ids, the digital health flag
     * is visible and health is anything but NO_DISPLAY, even if the health warning itself is not
     * active. Otherwise it opens the vehicle service page.
     */
    private fun getBatteryStateLeafPageCommand(openedFromMultipleWarningsLp: Boolean) =
        carStatus?.serviceIdStatus?.activatedServiceIds.let { activatedServices ->
            if (activatedServices.containsAnyOfOrFalse(502) &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-car-digital-health-12v-battery") &&
                batteryHealthState != StarterBatteryHealthState.NO_DISPLAY
            ) {
                getBatteryHealthLeafPageCommand(openedFromMultipleWarningsLp)
            } else {
                getVehicleServiceLeafPageCommand(openedFromMultipleWarningsLp)
            }
        }

    private fun getBatteryHealthLeafPageCommand(openedFromMultipleWarningsLp: Boolean) =
        Command.Navigation.LeafPage.BatteryHealthAndCharging(
            openedFromMultipleWarningsLp
        )

    private fun getVehicleServiceLeafPageCommand(openedFromMultipleWarningsLp: Boolean) =
        Command.Navigation.LeafPage.VehicleService(
            openedFromMultipleWarningsLp
        )
}
