/*
 * Builds the fast-charging toggle for the vehicle battery page from a status snapshot, or returns
 * null when the toggle must be hidden. invoke checks visibility first, then derives the disabled
 * and toggled states from the status and wires the toggle callback to sendFastChargeCommand. The
 * sent command and the loading flag use the same FAST_CHARGING_CHARGE_CONFIGURE identifier, which
 * links a running command to the isLoading value of later configs.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.SelectedChargingProfile
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.DcChargingProfile
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class CreateFastChargingItemInteractor(
    private val myCarProvider: MyCarProvider,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: VehicleBatteryViewMapper,
) {

    companion object {
        private const val TAG = "PHVEDcFastChargingService"
        private const val DC_CHARGING_PROFILE = "dcChargingProfile"
    }

    operator fun invoke(status: VehicleStatus): AdditionalControlConfig? {
        if (!isVisible(status)) {
            MBLoggerKit.d("Hiding fast charging option due to not supported", TAG)
            return null
        }
        // The control is enabled only while DC charging is active; any other charging status
        // disables it.
        val controlDisabled = status.zev.chargingStatus.value != ChargingStatus.DC_CHARGING_ACTIVE
        MBLoggerKit.d("Showing fast charging option with loading:${isCommandRunning()},  disabled:$controlDisabled", TAG)
        // The toggle shows as on for every DC profile except SILENT_ECO, and the callback always
        // targets the finOrVin of the status passed in.
        return AdditionalControlConfig(
            title = viewMapper.getFastChargingTitle(),
            value = "",
            isDisabled = controlDisabled,
            action = AdditionalControlConfig.Action.SimpleToggleWithInfo(
                { isEnable -> sendFastChargeCommand(status.finOrVin, isEnable) },
                status.zev.dcChargingProfile.value != SelectedChargingProfile.SILENT_ECO,
                AdditionalControlConfig.Action.Info(
                    viewMapper.getFastChargingPopupTitle(),
                    viewMapper.getFastChargingPopupContent(),
                )
            ),
            isLoading = isCommandRunning(),
        )

    }

    /**
     * Shown only when the vehicle has fast charging, reports no charging programs (null or empty
     * list), and the named feature flag is visible.
     */
    private fun isVisible(status: VehicleStatus): Boolean {
        return vehicleCapabilitiesProvider.hasFastCharging() && status.zev.chargingPrograms.value.isNullOrEmpty()
                && featureVisibilityChecker.isFeatureVisible("ris-mystar-fast-charging")
    }

    /**
     * Toggling on requests the STANDARD DC profile and toggling off requests SILENT_ECO, sent by
     * enum name under the dcChargingProfile key.
     */
    private fun sendFastChargeCommand(setVehicleFinOrVin: String, isEnable: Boolean) {
        MBLoggerKit.d("Sending fast charging command", TAG)
        myCarProvider.processVehicleApiCommand(
            VehicleApiCarCommandRequests(
                listOf(VehicleCommand.ChargingConfigure(
                    setVehicleFinOrVin,
                    mapOf(DC_CHARGING_PROFILE to (if (isEnable) DcChargingProfile.STANDARD else DcChargingProfile.SILENT_ECO).name),
                )),
                commandRequestIdentifier = CommandRequestIdentifier.FAST_CHARGING_CHARGE_CONFIGURE
            )
        )
    }

    /**
     * Read twice in invoke, once for the log and once for isLoading.
     */
    private fun isCommandRunning() = myCarProvider.isCommandRunning(CommandRequestIdentifier.FAST_CHARGING_CHARGE_CONFIGURE)
}
