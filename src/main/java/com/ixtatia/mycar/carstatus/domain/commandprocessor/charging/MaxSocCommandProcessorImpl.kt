/*
 * Picks one of two commands to carry a new maximum state of charge, based on the command
 * capabilities in the current car status. Either way a single command goes to carCommandProcessor
 * with its own request identifier. The current status is read once, so the vin and both checks
 * come from the same snapshot.
 */
package com.ixtatia.mycar.carstatus.domain.commandprocessor.charging

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Sends the maximum state of charge with the charging configure command where the vehicle has it,
 * else with the charge program configure command for the vehicle's selected charge program.
 * Without a selected vehicle, or without either, nothing is sent.
 */
class MaxSocCommandProcessorImpl(
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager
) : MaxSocCommandProcessor {

    override fun changeMaxSoc(maxSoc: Int) {
        val carStatus = carStatusManager.carStatusFlow.value ?: return
        val vin = carStatus.vehicleInfo.finOrVin
        // Null command capabilities count as false here, so the call falls through to the charge
        // program path.
        if (carStatus.commandCapabilities?.hasChargingConfigureCommandAvailable == true) {
            carCommandProcessor.process(
                arrayOf<VehicleCommand<out VehicleCommandError>>(VehicleCommand.ChargingConfigure(vin, mapOf(MAX_SOC to maxSoc.toString()))),
                CommandRequestIdentifier.CHARGING_CONFIGURE_MAX_SOC
            )
            // Returning here keeps the charge program command from being sent as well.
            return
        }
        // This path needs the charge program the vehicle last reported. A status without one logs
        // a warning and sends nothing.
        val chargeProgram = carStatus.vehicleStatus.vehicleStatus.zev.selectedChargeProgram.value
        if (chargeProgram == null) {
            MyStarLogger.w("no charge program to set the maximum state of charge with", TAG)
            return
        }
        carCommandProcessor.process(
            arrayOf<VehicleCommand<out VehicleCommandError>>(VehicleCommand.ChargeProgramConfigure(vin, chargeProgram, maxSoc = maxSoc)),
            CommandRequestIdentifier.CHARGE_PROGRAM_CONFIGURE_MAX_SOC
        )
    }

    private companion object {
        const val TAG = "MaxSocCommandProcessor"
        /**
         * The value goes out as decimal text under this key; for example 80 becomes "80".
         */
        const val MAX_SOC = "maxSoc"
    }
}
