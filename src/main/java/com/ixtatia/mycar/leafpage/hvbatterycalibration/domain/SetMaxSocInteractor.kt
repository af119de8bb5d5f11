/*
 * Requests a maximum state of charge of 100 and turns the shared stream of vehicle command request
 * states into a success, pending or error state for one vehicle. setMaxSoc sends the command
 * through the max SoC processor, while getCommandStateFlow watches the global request list of the
 * other processor. The two calls are independent, so a caller collects the flow to learn the
 * outcome.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.MaxSocCommandProcessor
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SetMaxSocInteractor(
    private val maxSocCommandProcessor: MaxSocCommandProcessor,
    private val carCommandProcessor: CarCommandProcessor
) {

    /**
     * A request matches only if its command's exact runtime class equals one of these two classes.
     */
    val relatedCommands =
        listOf(
            VehicleCommand.ChargingConfigure::class,
            VehicleCommand.ChargeProgramConfigure::class
        )

    fun setMaxSoc() {
        MyStarLogger.d("setting max Soc to 100", TAG)
        maxSocCommandProcessor.changeMaxSoc(MAX_SOC)
    }

    /**
     * Emits on each update of the global list, and emits null when no related request exists for
     * this vin.
     */
    fun getCommandStateFlow(vin:String):Flow<MaxSocCommandState?>{
        return carCommandProcessor
            .globalCommandRequestStates
            .map {updateCarCommandState(it,vin)}
    }

    private fun updateCarCommandState(
        commandRequestStates: List<CarCommandRequestState>,
        vin: String
    ): MaxSocCommandState? {
        // Only the first matching entry counts, so earlier requests in the list win over later
        // ones for the same vin.
        val commandState = commandRequestStates
            .firstOrNull { carcommandRequest ->
                relatedCommands.contains(carcommandRequest.currentCommand::class)
                        && vin == carcommandRequest.selectedVin
            }
            ?: return null


        MyStarLogger.d("update Car Command state to $commandState", TAG)
        return when (commandState.currentCommandState) {
            // Aborted is reported like an error; with an empty error list the generic failure text
            // is chosen.
            CarCommandState.ERROR,
            CarCommandState.ABORTED -> MaxSocCommandState.Error(
                getCommandErrorText(commandState.currentCommandErrors.firstOrNull())
            )
            // Any other state maps to Pending.
            CarCommandState.SUCCESS -> MaxSocCommandState.Success
            else -> MaxSocCommandState.Pending
        }
    }


    /**
     * Returns a string resource id, and a null error or any other code gives the generic failure
     * text.
     */
    private fun getCommandErrorText(vehicleCommandError: VehicleCommandError?): Int {
        return when (vehicleCommandError?.errorCode) {
            InternalVehicleCommandError.Timeout ->
                R.string.mycar_leafpage_maxsoc_infopopup_error_updating_timeout_text
            InternalVehicleCommandError.Overwritten ->
                R.string.mycar_leafpage_maxsoc_infopopup_error_updating_overwritten_text
            else -> R.string.mycar_leafpage_maxsoc_infopopup_error_updating_failed_text
        }
    }

    sealed class MaxSocCommandState {
        data object Success : MaxSocCommandState()
        data object Pending : MaxSocCommandState()
        /**
         * Holds a string resource id, not text.
         */
        data class Error(val errorMessage: Int) : MaxSocCommandState()
    }

    companion object {
        private const val MAX_SOC = 100
        private const val TAG = "SetMaxSocInteractor"
    }
}
