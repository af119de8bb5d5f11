package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.StopChargingButtonService
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.StartCharging
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.StopCharging
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.UnlockCable
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.Unsupported
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier

/**
 * Button manager for car configuration where lock/unlock of the stop charging button should be supported
 * over the unlock cable command ([CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_CONFIGURE]).
 */
class StopChargingButtonManagerChargeConfigure(stopChargingButtonService: StopChargingButtonService) :
    StopChargingButtonManager(stopChargingButtonService) {

    /**
     * This vehicle should:
     * 1. Start charging if no relevant command is running and no inlet is locked or unavailable;
     * the button is enabled only if an inlet is plugged
     * 2. Stop charging if charging is ongoing and an inlet is locked or unavailable
     * 3. Send the unlock cable command if an inlet is locked
     * 4. Be unsupported otherwise
     * @param status The most recent vehicle status
     * @return The ChargingButtonState
     */
    override fun evaluateChargingButtonState(
        status: VehicleStatus,
        areRelevantCommandsRunning: Boolean
    ): ChargingButtonState {
        val isCharging = stopChargingButtonService.vehicleBatteryService.isCharging()
        val isAnyInletLocked = stopChargingButtonService.isAnyInletLocked(status)
        val isAnyInletNotAvailable = stopChargingButtonService.isAnyInletNotAvailable(status)
        val isAnyInletPlugged = stopChargingButtonService.isAnyInletPlugged(status)

        // Branch order decides the result. Start wins whenever no command runs and no inlet is
        // locked or unavailable, even while charging: charging, nothing locked, no commands gives
        // StartCharging, not StopCharging.
        return when {
            !areRelevantCommandsRunning && !isAnyInletLocked && !isAnyInletNotAvailable -> {
                // The start button is enabled only when an inlet is plugged.
                StartCharging(isAnyInletPlugged)
            }
            // Reached only when a command runs or an inlet is locked or unavailable.
            isCharging && (isAnyInletLocked || isAnyInletNotAvailable) -> StopCharging
            // Locked but not charging gives UnlockCable. A running command with an unavailable,
            // unlocked inlet and no charging falls through to Unsupported.
            isAnyInletLocked -> UnlockCable
            else -> Unsupported
        }
    }

    override fun getRelatedCommand(): CommandRequestIdentifier {
        return CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_CONFIGURE
    }

    override fun sendUnlockCableCommand() {
        stopChargingButtonService.sendUnlockCableCommand()
    }

    override fun canManageChargingButtonForVehicle(): Boolean = stopChargingButtonService.isStopUnlockAvailable()
}
