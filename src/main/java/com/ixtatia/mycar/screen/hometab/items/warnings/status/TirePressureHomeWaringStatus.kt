/*
 * Builds the home-screen warning for low tire pressure from one car status snapshot. The warning
 * is active only when the "ris-mycar-tirepressure" feature is visible and the tire pressure helper
 * reports a status whose isWarning is true. Every property except tirePressureStatus is computed
 * once, at construction. Only the navigation command consults the vehicle capabilities: cars with
 * a tire pressure drop indicator go to the vehicle service page instead of the tire pressure page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.getLatestTirePressureUpdateTime
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class TirePressureHomeWaringStatus(
    carStatus: CarStatus?,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val tirePressureHelper: TirePressureHelper,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    private val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
    /**
     * The flag check short-circuits, so the helper is never called while the feature is hidden. A
     * null status or a null isWarning counts as no warning. vehicleStatus must stay declared above
     * this line, because the tirePressureStatus getter reads it during initialization.
     */
    override val isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-tirepressure") &&
            tirePressureStatus?.isWarning == true
    override val priority = HomeWarningPriority.SOFT
    /**
     * Falls back to 0 when there is no vehicle status or no tire pressure update time.
     */
    override val updateTime = vehicleStatus?.getLatestTirePressureUpdateTime() ?: 0L

    override fun getAlertsState(context: Context): String = context.getString(
        R.string.mystar_home_status_tire_pressure_low_value
    )

    override fun getHomeWarningTitle(context: Context): String = context.getString(
        R.string.mystar_home_alerts_tire_pressure_low_title
    )

    override val alertsTitleRes = R.string.mystar_home_status_tire_pressure_title

    override val iconRes = R.drawable.ic_tire_pressure_status

    /**
     * The openedFromMultipleWarningsLp flag is passed through unchanged to whichever leaf page is
     * chosen.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        if (isFlatRunnerWarning())
            Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
        else
            Command.Navigation.LeafPage.TirePressure(openedFromMultipleWarningsLp)

    override val trackingLinkName = "tire_pressure_low"

    private fun isFlatRunnerWarning() =
        vehicleCapabilitiesProvider.hasTirePressureDropIndicator()

    /**
     * This is a getter, so it is recomputed on each read rather than stored. It is null when there
     * is no vehicle status.
     */
    private val tirePressureStatus
        get() = vehicleStatus?.let(tirePressureHelper::getTirePressureStatus)

}
