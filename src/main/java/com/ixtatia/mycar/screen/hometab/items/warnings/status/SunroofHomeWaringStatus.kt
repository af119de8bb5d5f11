/*
 * Reports an open-sunroof warning for the home tab from one CarStatus snapshot and the sunroof
 * flag. Whether the warning is active, its update time and the service 574 check are all computed
 * once at construction. The priority is always SOFT, and the texts and icon are fixed. Navigation
 * opens the sunroof leaf page when service 574 is active and the vehicle access page otherwise.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.sunroof.SunroofState
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.ris.enterprise.shared.extension.getLatestSunroofUpdateTime

class SunroofHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    override val priority = HomeWarningPriority.SOFT
    /**
     * Must stay declared above isWarningActive. Initializers run in order, and hasSunroofWarning
     * reads this list while isWarningActive is being initialized.
     */
    private val sunroofNotWarningStates = listOf(SunroofState.INVALID, SunroofState.NO_VALUE, SunroofState.CLOSED)
    override val isWarningActive =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") &&
            hasSunroofWarning(carStatus?.vehicleStatus?.vehicleStatus)
    /**
     * Falls back to 0 when carStatus or its nested vehicle status is null.
     */
    override val updateTime = carStatus?.vehicleStatus?.vehicleStatus?.getLatestSunroofUpdateTime()
        ?: 0L

    // Service 574 decides whether the sunroof leaf page is available
    private val hasWindowAndSunroofService =
        carStatus?.serviceIdStatus?.activatedServiceIds?.contains(574)
            ?: false

    /**
     * A null status gives no warning. Any mapped state other than INVALID, NO_VALUE or CLOSED
     * counts as open, so a state missing from that list also raises the warning.
     */
    private fun hasSunroofWarning(status: VehicleStatus?): Boolean {
        status?.let {
            return !sunroofNotWarningStates.contains(
                status.windows.sunroof.status.mapToSunroofStatus()
            )
        }
        return false
    }

    override fun getAlertsState(context: Context) =
        context.getString(R.string.mystar_home_status_sunroof_open_value)

    override fun getHomeWarningTitle(context: Context) =
        context.getString(R.string.mystar_home_alerts_sunroof_title)

    override fun getLeafPageNavigationCommand(
        openedFromMultipleWarningsLp: Boolean
    ) =
        if (hasWindowAndSunroofService) {
            Command.Navigation.LeafPage.Sunroof(openedFromMultipleWarningsLp)
        } else {
            Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
        }

    override val trackingLinkName get() = "sunroof_open"
    override val alertsTitleRes get() = R.string.mystar_home_status_sunroof_title
    override val iconRes get() = R.drawable.ic_sunroof_status
}
