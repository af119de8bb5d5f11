package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.StopChargingButtonService
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.StartCharging
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.StopCharging
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargingbutton.ChargingButtonState.UnlockCable
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier

/**
 * Button manager for car configuration where lock/unlock of the stop charging button should be supported
 * over the unlock cable command ([CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_COUPLER_STOP]).
 */

class StopChargingButtonManagerChargeCouplerStop(stopChargingButtonService: StopChargingButtonService) :
    StopChargingButtonManager(stopChargingButtonService) {

    /**
     * This vehicle should:
     * 1. Stop charging if the ignition state is locked and a relevant command or charging is running.
     * 2. Send the unlock cable command if the ignition state is locked and a charge coupler is locked.
     * 3. Start charging if the battery isn't charging already, there is no charging failure,
     * no charge coupler is locked, and a charge coupler is plugged; otherwise the start button is disabled.
     * @param status The most recent vehicle status
     * @return The ChargingButtonState
     */
    override fun evaluateChargingButtonState(
        status: VehicleStatus,
        areRelevantCommandsRunning: Boolean
    ): ChargingButtonState {
        val ignitionStateLocked = stopChargingButtonService.isIgnitionStateLocked(status)
        val isCharging = stopChargingButtonService.vehicleBatteryService.isCharging()
        val isChargingFailure = stopChargingButtonService.vehicleBatteryService.isChargingFailure
        val isAnyChargeCouplerLocked = stopChargingButtonService.isAnyChargeCouplerLocked(status)
        val isAnyChargeCouplerPlugged = stopChargingButtonService.isAnyChargeCouplerPlugged(status)

        // Branch order decides the result. With the ignition locked, StopCharging wins over
        // UnlockCable when both conditions hold.
        return when {
            // A running relevant command with the ignition locked shows Stop even if the battery
            // is not charging.
            ignitionStateLocked && (areRelevantCommandsRunning || isCharging) -> StopCharging
            // Reached only when no relevant command runs and the battery is not charging.
            ignitionStateLocked && isAnyChargeCouplerLocked -> UnlockCable
            // This manager never returns Unsupported; every other case falls back to a disabled
            // start button.
            !isCharging && !isChargingFailure && !isAnyChargeCouplerLocked && isAnyChargeCouplerPlugged ->
                StartCharging(true)
            else -> StartCharging(false)
        }
    }

    override fun getRelatedCommand(): CommandRequestIdentifier {
        return CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_COUPLER_STOP
    }

    override fun sendUnlockCableCommand() {
        stopChargingButtonService.sendUnlockCableCommand()
    }

    override fun canManageChargingButtonForVehicle(): Boolean = stopChargingButtonService.isStopUnlockAvailable()
}
