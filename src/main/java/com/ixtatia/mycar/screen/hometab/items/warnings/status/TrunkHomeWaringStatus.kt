/*
 * Builds the home-screen warning for an open trunk from one car status snapshot. The warning is
 * active when the "ris-mycar-vehicleaccess" feature is visible and the file-level hasTrunkWarning
 * helper finds a valid OPENED decklid state. The title resource switches to tailgate wording for
 * the vehicle classes checked in isVClassType. All values are fixed at construction, and
 * navigation always targets the vehicle access page.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.OpenStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TrunkHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker
) : HomeWarningStatus {

    /**
     * True when the car status matches class "447" or "448". It only selects the tailgate title in
     * alertsTitleRes.
     */
    private val isVClassType = carStatus.isVehicleOfClass("447") ||
            carStatus.isVehicleOfClass("448")
    private val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
    /**
     * Reads vehicleStatus, so that field must be initialized above this line. The feature check
     * short-circuits before the decklid is inspected.
     */
    override val isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess") && hasTrunkWarning(vehicleStatus)
    override val priority = HomeWarningPriority.SOFT
    /**
     * Uses the decklid state's timestamp, or 0 when any link in the chain is null.
     */
    override val updateTime = vehicleStatus?.doors?.decklid?.state?.timestamp() ?: 0L

    override fun getAlertsState(context: Context): String = context.getString(
        R.string.mystar_home_status_trunk_open_value
    )

    override fun getHomeWarningTitle(context: Context): String = context.getString(
        R.string.mystar_home_alerts_trunk_title
    )

    override val alertsTitleRes =
        if (isVClassType) R.string.mystar_home_status_tailgate_title else R.string.mystar_home_status_trunk_title

    override val iconRes = R.drawable.ic_trunk_unlocked
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean) =
        Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)

    override val trackingLinkName = "trunk_open"

}

/**
 * Returns true only when the decklid state exists, is valid, has a non-null value and that value
 * is OPENED. A missing state, a no-value state, an invalid state or a null value all give false.
 */
private fun hasTrunkWarning(vehicleStatus: VehicleStatus?): Boolean {
    val state = vehicleStatus?.doors?.decklid?.state
    // Maps the raw decklid attribute to a typed property
    val doorTrunkStatus: VehicleProperty<OpenStatus, NoUnit>? = when {
        state == null -> null
        // A valid state with a non-null value becomes ValidNoUnit. A valid state whose value is
        // null becomes Invalid.
        state.isValid() -> {
            val value = state.value
            val unit = state.unit
            if (value != null && NoUnit::class == NoUnit::class) {
                VehicleProperty.ValidNoUnit(value)
            } else if (value != null && unit != null) {
                VehicleProperty.ValidWithUnit(value, unit)
            } else {
                VehicleProperty.Invalid()
            }
        }
        // This is checked only after isValid fails, so a state reporting both valid and no-value
        // is handled as valid.
        state.isNoValue() -> VehicleProperty.NoValue()
        else -> VehicleProperty.Invalid()
    }
    // Only the ValidNoUnit case can yield true. The null, NoValue and Invalid cases fall through
    // to false.
    if (doorTrunkStatus is VehicleProperty.ValidNoUnit) {
        return doorTrunkStatus.value == OpenStatus.OPENED
    }
    return false
}
