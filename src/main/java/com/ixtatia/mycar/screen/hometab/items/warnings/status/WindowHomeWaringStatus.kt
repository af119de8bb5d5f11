/*
 * Builds the home-screen warning for open windows from one car status snapshot. The warning is
 * active when the "ris-mycar-windows" feature is visible and the file-level hasWindowWarning
 * helper classifies the overall window state as open. The update time comes from the same overall
 * window attribute that drives the warning. All values are fixed at construction, and navigation
 * always targets the windows leaf page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WindowsOverallStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class WindowHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    private val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
    /**
     * Reads vehicleStatus, so that field must be declared above. The feature check short-circuits
     * before the window state is inspected.
     */
    override val isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-windows") &&
            hasWindowWarning(vehicleStatus)
    override val priority = HomeWarningPriority.SOFT
    /**
     * Uses the overall window state's timestamp, or 0 when the windows or their state are absent.
     */
    override val updateTime = vehicleStatus?.windows?.overallState?.timestamp() ?: 0L

    override fun getAlertsState(context: Context): String = context.getString(
        R.string.mystar_home_status_window_open_value
    )

    override fun getHomeWarningTitle(context: Context): String = context.getString(
        R.string.mystar_home_alerts_windows_title
    )

    override val alertsTitleRes = R.string.mystar_home_status_window_title

    override val iconRes = R.drawable.ic_window_status_opened
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean) =
        Command.Navigation.LeafPage.Windows(openedFromMultipleWarningsLp)

    override val trackingLinkName = "windows_open"

}

/**
 * Treats every valid, non-null overall state except CLOSED and UNKNOWN as open. For example,
 * CLOSED gives false and UNKNOWN gives false, while any other WindowsOverallStatus value gives
 * true. A missing, no-value or invalid state gives false.
 */
private fun hasWindowWarning(vehicleStatus: VehicleStatus?): Boolean {
    val overallState = vehicleStatus?.windows?.overallState
    // Maps the raw overall window attribute to a typed property
    val windowOverallStatus: VehicleProperty<WindowsOverallStatus, NoUnit>? = when {
        overallState == null -> null
        // A valid state with a non-null value becomes ValidNoUnit, and a null value becomes
        // Invalid.
        overallState.isValid() -> {
            val value = overallState.value
            val unit = overallState.unit
            if (value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        }
        overallState.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // UNKNOWN is grouped with CLOSED, so an undetermined window state raises no warning.
    if (windowOverallStatus is VehicleProperty.ValidNoUnit) {
        return !listOf(WindowsOverallStatus.CLOSED, WindowsOverallStatus.UNKNOWN)
            .contains(windowOverallStatus.value)
    }
    return false
}
