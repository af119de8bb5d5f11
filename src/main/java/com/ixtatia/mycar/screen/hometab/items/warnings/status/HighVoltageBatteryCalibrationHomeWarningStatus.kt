/*
 * Decides whether a soft high-voltage battery calibration warning appears on the home screen, and
 * supplies its texts, icon, tracking name and calibration leaf-page command. Three checks must all
 * pass: service id 686 is activated, sohCalibrationRequired is valid and REQUIRED, and, with the
 * soc calibration flag on, a valid LOW_REQUEST or HIGH_REQUEST soc request is present.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command

class HighVoltageBatteryCalibrationHomeWarningStatus(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    carStatus: CarStatus?
) : HomeWarningStatus {

    /**
     * zev and serviceIdStatus must stay declared above isWarningActive. Initializers run in order
     * and the checks read these fields, which would still be null if they were moved below.
     */
    private val zev = carStatus?.vehicleStatus?.vehicleStatus?.zev
    private val serviceIdStatus = carStatus?.serviceIdStatus
    override val priority: HomeWarningPriority = HomeWarningPriority.SOFT
    override val isWarningActive = isServiceActive() && isCalibrationRequired() && hasCalibrationRequest()

    override val alertsTitleRes: Int = R.string.mystar_home_status_hv_battery_soc_calibration_title

    override val iconRes: Int
        get() = R.drawable.ic_hv_battery

    private fun isServiceActive(): Boolean = serviceIdStatus?.activatedServiceIds?.contains(686) == true

    private fun hasCalibrationRequest(): Boolean {
        // With the flag off, the request is treated as absent, so the warning cannot be active.
        val socCalibrationRequest = if (activeFeatureFlagsManager.isFeatureActive("ris-mystar-hv-battery-soc-calibration")) {
            zev?.socCalibrationRequest
        } else null

        return socCalibrationRequest != null && socCalibrationRequest.isValid() &&
                setOf(SocCalibrationRequest.LOW_REQUEST, SocCalibrationRequest.HIGH_REQUEST)
                    .contains(socCalibrationRequest.value)
    }

    /**
     * Both validity and the REQUIRED value are needed; a null zev gives false.
     */
    private fun isCalibrationRequired(): Boolean =
        zev?.sohCalibrationRequired?.isValid() == true &&
                zev?.sohCalibrationRequired?.value == SohCalibrationRequired.REQUIRED

    /**
     * Unlike isWarningActive, this is recomputed on each read from the soc request timestamp, and
     * falls back to 0.
     */
    override val updateTime: Long
        get() = zev?.socCalibrationRequest?.timestamp() ?: 0

    override fun getAlertsState(context: Context): String {
        return context.getString(R.string.mystar_home_status_hv_battery_calibration_soft_warning_value)
    }

    override fun getHomeWarningTitle(context: Context): String {
        return context.getString(R.string.mystar_home_alerts_hv_battery_soc_calibration_warning_title)
    }

    override fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean): Command.Navigation.LeafPage.HvBatteryCalibration {
        return Command.Navigation.LeafPage.HvBatteryCalibration(openedFromMultipleWarningsLp)
    }

    override val trackingLinkName: String
        get() = "hv_battery_soc_calibration_soft"
}
