/*
 * Builds the two unlock cable commands, each for the vin of the current car status. Each method
 * sends a single command through carCommandProcessor under its own request identifier. Choosing
 * which method fits the vehicle is left to the caller.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier

/**
 * Sends the unlock cable commands for the selected vehicle; without one nothing is sent.
 */
class UnlockCableCommandProcessorImpl(
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager
) : UnlockCableCommandProcessor {

    /**
     * The flag goes out as the string "true" under the unlockCable key of the charging configure
     * command.
     */
    override fun sendUnlockCableCommandViaChargeConfigure() {
        val vin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin ?: return
        carCommandProcessor.process(
            arrayOf<VehicleCommand<out VehicleCommandError>>(VehicleCommand.ChargingConfigure(vin, mapOf(UNLOCK_CABLE to true.toString()))),
            CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_CONFIGURE
        )
    }

    /**
     * Same vin guard as the other method. This command carries nothing but the vin.
     */
    override fun sendUnlockCableCommandViaChargeCouplerStop() {
        val vin = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin ?: return
        carCommandProcessor.process(
            arrayOf<VehicleCommand<out VehicleCommandError>>(VehicleCommand.ChargeCouplerStop(vin)),
            CommandRequestIdentifier.UNLOCK_CABLE_CHARGE_COUPLER_STOP
        )
    }

    private companion object {
        const val UNLOCK_CABLE = "unlockCable"
    }
}
