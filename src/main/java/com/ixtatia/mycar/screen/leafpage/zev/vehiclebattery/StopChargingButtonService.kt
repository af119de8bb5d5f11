/*
 * Sends the unlock-cable command and answers the status questions the stop-charging button needs.
 * sendUnlockCableCommand and isStopUnlockAvailable both read the current command-capabilities
 * snapshot. Both prefer the charging-configure path over the charge-coupler-stop path, so the flag
 * that is checked matches the command that would be sent. The status helpers return false when the
 * status or its zev data is null.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.carstatus.domain.commandcapabilities.CommandCapabilityManager
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.isAnyChargeCouplerLocked
import com.ixtatia.mycar.shared.extension.isAnyChargeCouplerPlugged
import com.ixtatia.mycar.shared.extension.isAnyInletLocked
import com.ixtatia.mycar.shared.extension.isAnyInletNotAvailable
import com.ixtatia.mycar.shared.extension.isAnyInletPlugged
import com.ixtatia.ris.enterprise.shared.domain.model.IgnitionState
import com.ixtatia.ris.enterprise.shared.extension.getIgnitionValue
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class StopChargingButtonService(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    internal val vehicleBatteryService: VehicleBatteryService,
    private val commandCapabilityManager: CommandCapabilityManager
) {

    fun sendUnlockCableCommand() {
        val commandCapabilityStatus = commandCapabilityManager.commandCapabilitiesFlow.value
        // Branch order sets the precedence: if both commands are available, only the configure
        // variant is sent. A null snapshot makes both comparisons false and falls through to the
        // else branch.
        when {
            commandCapabilityStatus?.hasChargingConfigureCommandAvailable == true -> {
                vehicleBatteryService.sendUnlockCableCommandViaChargeConfigure()
                MyStarLogger.d(
                    message = "Sending ConfigureCommand Unlock Cable command...",
                    tag = TAG
                )
            }
            commandCapabilityStatus?.hasChargeCouplerStopCommandAvailable == true -> {
                vehicleBatteryService.sendUnlockCableCommandViaChargeCouplerStop()
                MyStarLogger.d(
                    message = "Sending ChargeCouplerStop Unlock Cable command...",
                    tag = TAG
                )
            }
            else -> {
                // No command is sent in this case. The call only logs and returns normally, so
                // callers get no failure signal.
                MyStarLogger.d(
                    message = "Not Unlock Cable command: " +
                        "vehicle is NOT_SUPPORTED...",
                    tag = TAG
                )
            }
        }
    }

    fun isAnyInletLocked(vehicleStatus: VehicleStatus?): Boolean =
        vehicleStatus?.zev?.isAnyInletLocked() ?: false

    fun isAnyInletNotAvailable(vehicleStatus: VehicleStatus?): Boolean =
        vehicleStatus?.zev?.isAnyInletNotAvailable ?: false

    fun isAnyInletPlugged(vehicleStatus: VehicleStatus?): Boolean =
        vehicleStatus?.zev?.isAnyInletPlugged() ?: false

    fun isAnyChargeCouplerLocked(vehicleStatus: VehicleStatus?): Boolean =
        vehicleStatus?.zev?.isAnyChargeCouplerLocked() ?: false

    fun isAnyChargeCouplerPlugged(vehicleStatus: VehicleStatus?): Boolean =
        vehicleStatus?.zev?.isAnyChargeCouplerPlugged() ?: false

    fun isIgnitionStateLocked(status: VehicleStatus?): Boolean {
        // A null status yields null, which never equals LOCK, so the result is false.
        return status?.let(VehicleStatus::getIgnitionValue) == IgnitionState.LOCK
    }

    fun isStopUnlockAvailable(): Boolean {
        val commandCapabilityStatus = commandCapabilityManager.commandCapabilitiesFlow.value
        // For example, if configure is unavailable but coupler-stop is available, the result is
        // the value of the eva2 flag. With no capabilities at all, the result is false.
        return when {
            commandCapabilityStatus?.hasChargingConfigureCommandAvailable == true ->
                featureVisibilityChecker.isFeatureVisible("ris-mystar-stop-charging")
            commandCapabilityStatus?.hasChargeCouplerStopCommandAvailable == true ->
                featureVisibilityChecker.isFeatureVisible("ris-mystar-stop-charging-eva2")
            else -> false
        }
    }

    companion object {
        private const val TAG = "StopChargingButtonService"
    }
}
