/*
 * Builds a soft home-screen warning for an open fuel flap, with its texts, icon, tracking name and
 * a vehicle-access leaf-page command. The init block reads the vehicle status from the car status
 * once. It sets the warning active when the vehicle-access feature is visible and the flap reads
 * open, and takes the update time from the fuel flap state.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.fuelFlapStatus

class FuelFlapHomeWaringStatus(carStatus: CarStatus?, featureVisibilityChecker: FeatureVisibilityChecker) :
    HomeWarningStatus {

    override val isWarningActive: Boolean
    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    override val updateTime: Long

    init {
        val vehicleStatus = carStatus?.vehicleStatus?.vehicleStatus
        // The visibility check runs first; when it fails, the flap status is not read.
        isWarningActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess") &&
                hasFuelFlapWarning(vehicleStatus)

        // If any link in this chain is null, the update time is 0.
        updateTime = vehicleStatus?.vehicle?.fuelFlapState?.timestamp() ?: 0
    }

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_fuel_flap_opened_value)
    }

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_fuelflap_title)
    }

    override val alertsTitleRes: Int get() {
        return R.string.mystar_home_status_fuel_flap_opened_title
    }

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage {
        return Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
    }

    override val iconRes: Int
        get() = R.drawable.ic_fuel_flap

    override val trackingLinkName: String
        get() = "fuel_flap_open"

    /**
     * A null status turns this into null == FLAP_OPEN, which is false.
     */
    private fun hasFuelFlapWarning(status: VehicleStatus?): Boolean {
        return status?.fuelFlapStatus == FuelFlapComponent.FLAP_OPEN
    }
}
