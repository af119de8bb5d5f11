/*
 * Shows a soft home tab warning when the charge flap is reported open, with its texts, icon,
 * tracking name and vehicle access page. Both the open check and updateTime are delegated to
 * ChargeFlapsStatusService. The service receives the inner vehicle status, which is null if
 * carStatus or any step to it is null. ChargeFlapsStatusServiceImpl is the default, and passing
 * another implementation changes how flap state and time are read. All values are fixed at
 * construction.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.vehicle.charging.ChargeFlapsStatusService
import com.ixtatia.mycar.core.contract.vehicle.charging.data.ChargeFlapStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.charging.ChargeFlapsStatusServiceImpl
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class ChargingFlapHomeWaringStatus(
    carStatus: CarStatus?,
    featureVisibilityChecker: FeatureVisibilityChecker,
    private val chargeFlapsStatusService: ChargeFlapsStatusService = ChargeFlapsStatusServiceImpl()
) : HomeWarningStatus {

    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    /**
     * The vehicleaccess feature flag is checked first; when it is hidden, the service is not asked
     * for the flap status.
     */
    override val isWarningActive: Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-vehicleaccess") &&
            isChargingFlapWarning(carStatus?.vehicleStatus?.vehicleStatus)

    /**
     * There is no fallback here, so the value returned for a null vehicle status is whatever the
     * service returns.
     */
    override val updateTime: Long = chargeFlapsStatusService.timeStamp(carStatus?.vehicleStatus?.vehicleStatus)

    @get:StringRes
    override val alertsTitleRes: Int
        get() = R.string.mystar_home_status_charge_flap_opened_title

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_charge_flap

    private fun isChargingFlapWarning(vehicleStatus: VehicleStatus?): Boolean =
        chargeFlapsStatusService.getChargeFlapsStatus(vehicleStatus) == ChargeFlapStatus.OPEN

    override fun getAlertsState(context: Context): String = context.getString(R.string.mystar_home_status_charge_flap_opened_value)

    override fun getHomeWarningTitle(context: Context): String =
        context.getString(R.string.mystar_home_alerts_chargeflap_title)

    override val trackingLinkName: String = "charge_flap_open"

    /**
     * Opens the vehicle access page and forwards openedFromMultipleWarningsLp unchanged.
     */
    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage =
        Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
}
