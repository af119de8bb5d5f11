/*
 * Maps failed engine start and stop commands to popup text and returns null for any other command.
 * The chosen string resource is loaded from resources. Both start and stop give precedence to an
 * Overwritten or Timeout code on the first error. Start then looks for a specific EngineStartError
 * anywhere in the list, while stop uses one fixed failure text.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.EngineStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class EngineErrorViewStateFactory(private val resources: Resources) : CommandErrorViewStateFactory {

    override fun create(command: VehicleCommand<out VehicleCommandError>,
                        errors: List<VehicleCommandError>): String? {
        return when (command) {
            is VehicleCommand.EngineStart -> {
                resources.getString(getStartError(errors))
            }
            is VehicleCommand.EngineStop -> {
                resources.getString(getStopError(errors))
            }
            else -> null
        }
    }

    private fun getStartError(errors: List<VehicleCommandError>): Int{
        // An empty list makes this null, which goes to else, so start reports the start-failed
        // text unless a specific error exists.
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_engine_infopopup_error_startoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_engine_infopopup_error_starttimeout_text
            else -> {
                // Example: [GenericError, X], where X is another EngineStartError subtype, picks
                // X. [GenericError] alone gives null and so the start-failed text.
                val error = errors.firstOrNull { it is EngineStartError && it.javaClass != EngineStartError.GenericError::class.java }
                                            .let {
                                            (it as? EngineStartError)?.mapToStringRes()
                }
                error ?: R.string.mycar_leafpage_engine_infopopup_error_startfailed_text
            }
        }
    }

    /**
     * Stop keeps no per-error mapping, so every code other than Overwritten or Timeout shows the
     * stop-failed text.
     */
    private fun getStopError(errors: List<VehicleCommandError>): Int{
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_engine_infopopup_error_stopoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_engine_infopopup_error_stoptimeout_text
            else -> R.string.mycar_leafpage_engine_infopopup_error_stopfailed_text
        }
    }
}
