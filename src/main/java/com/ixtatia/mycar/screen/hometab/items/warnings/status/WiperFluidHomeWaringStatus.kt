/*
 * Builds the home-screen warning for low washer fluid from one car status snapshot. The warning is
 * active when the "ris-mycar-washerfluid" feature is visible and the file-level
 * hasWiperFluidWarning helper finds the wash water warning valid and ON. The update time is taken
 * from that same wash water attribute. All values are fixed at construction, and navigation goes
 * to the vehicle service page rather than a dedicated fluid page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OnOffState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class WiperFluidHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    private val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus

    /**
     * Depends on vehicleStatus being initialized above. The helper runs only when the feature is
     * visible.
     */
    override val isWarningActive =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-washerfluid") && hasWiperFluidWarning(
            vehicleStatus
        )

    override val priority = HomeWarningPriority.SOFT
    /**
     * Uses the wash water warning's timestamp, or 0 when the warnings or the wash water entry are
     * missing.
     */
    override val updateTime = vehicleStatus?.warnings?.washWater?.timestamp() ?: 0L

    override fun getAlertsState(context: Context): String = context.getString(
        R.string.mystar_home_status_wiper_fluid_low_value
    )

    override fun getHomeWarningTitle(context: Context): String = context.getString(
        R.string.mystar_home_alerts_wipers_fluid_title
    )

    override val alertsTitleRes = R.string.mystar_home_status_wiper_fluid_title

    override val iconRes = R.drawable.ic_wiper_fluid

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean) =
        Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)

    override val trackingLinkName = "washer_fluid_low"

}

/**
 * Returns true only for a present, valid wash water attribute whose non-null value is ON. Every
 * other case, including null, no-value and invalid states, returns false.
 */
private fun hasWiperFluidWarning(vehicleStatus: VehicleStatus?): Boolean {
    val washWater = vehicleStatus?.warnings?.washWater
    // Maps the raw washer fluid attribute to a typed property
    val washerFluidStatus: VehicleProperty<OnOffState, NoUnit>? = when {
        washWater == null -> null
        // A non-null value in a valid state becomes ValidNoUnit, and a null value becomes Invalid.
        washWater.isValid() -> {
            val value = washWater.value
            val unit = washWater.unit
            if (value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        }
        // Reached only when isValid is false, so validity takes precedence over the no-value
        // check.
        washWater.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // Only ON yields true. Any other OnOffState value, and every case that is not ValidNoUnit,
    // yields false.
    if (washerFluidStatus is VehicleProperty.ValidNoUnit) {
        return washerFluidStatus.value == OnOffState.ON
    }
    return false
}
