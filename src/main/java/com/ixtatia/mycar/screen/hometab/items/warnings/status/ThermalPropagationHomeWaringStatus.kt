/*
 * Reports a battery thermal propagation warning for the home tab from one CarStatus snapshot and a
 * feature flag. The warning's activity and update time are computed once at construction. The
 * priority is fixed at CRITICAL_LEVEL0, the texts and icon are constant, and navigation always
 * opens the vehicle access leaf page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ThermalPropagationState
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class ThermalPropagationHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) :
    HomeWarningStatus {
    override val priority: HomeWarningPriority = HomeWarningPriority.CRITICAL_LEVEL0
    /**
     * Only WARNING_2 counts. Any other state, or a null carStatus or zev, leaves the warning off,
     * and because of && the flag is not checked in that case.
     */
    override val isWarningActive =
        carStatus?.vehicleStatus?.zev?.thermalPropagation == ThermalPropagationState.WARNING_2 &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-thermal-propagation")
    /**
     * Read from the HV battery thermal propagation event under vehicleStatus.vehicleStatus, a
     * different path from the state read above. The value is 0 when any step is null.
     */
    override val updateTime = carStatus?.vehicleStatus?.vehicleStatus?.zev
        ?.hvBatteryThermalPropagationEvent?.timestamp() ?: 0L

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_thermal_warning)
    }

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_thermal_propagation_title)
    }

    /**
     * The target does not depend on where the page was opened from; the flag is only passed
     * through.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage {
        return Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
    }

    override val trackingLinkName
        get() = "thermal_propagation"

    override val alertsTitleRes get() = R.string.mystar_home_status_thermal_title
    override val iconRes get() = R.drawable.ic_thermal_propagation_battery
}
