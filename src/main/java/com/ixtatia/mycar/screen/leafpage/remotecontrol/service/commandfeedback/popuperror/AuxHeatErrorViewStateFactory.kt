/*
 * Turns a failed auxiliary-heating start or stop command into the localized text for an error
 * popup. create picks the start or stop path by command type and loads the chosen string resource
 * through resources, and every other command yields null. Each path first checks the first error's
 * code for Overwritten or Timeout, and otherwise looks for the first command-specific error that
 * is not the generic variant.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStartError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.AuxHeatStopError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class AuxHeatErrorViewStateFactory(private val resources: Resources) : CommandErrorViewStateFactory {

    override fun create(command: VehicleCommand<out VehicleCommandError>,
                        errors: List<VehicleCommandError>): String? {
        return when (command) {
            is VehicleCommand.AuxHeatStart -> {
                resources.getString(getStartError(errors))
            }
            is VehicleCommand.AuxHeatStop -> {
                resources.getString(getStopError(errors))
            }
            else -> null
        }
    }

    private fun getStartError(errors: List<VehicleCommandError>): Int{
        // Only the first error's code is checked here. An empty list makes this null, which falls
        // through to else.
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_auxheat_infopopup_error_startoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_auxheat_infopopup_error_starttimeout_text
            else -> {
                // Only the exact GenericError class is skipped, so a more specific error later in
                // the list wins: [GenericError, X] picks X. Without a safe call, a missing match
                // passes null to mapToStringRes as is.
                errors.firstOrNull { it is AuxHeatStartError && it.javaClass != AuxHeatStartError.GenericError::class.java }.let {
                    (it as? AuxHeatStartError).mapToStringRes()
                }
            }
        }
    }

    /**
     * Mirrors getStartError, but uses the stop-specific resources and AuxHeatStopError.
     */
    private fun getStopError(errors: List<VehicleCommandError>): Int{
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_auxheat_infopopup_error_stopoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_auxheat_infopopup_error_stoptimeout_text
            else -> {
                errors.firstOrNull { it is AuxHeatStopError && it.javaClass != AuxHeatStopError.GenericError::class.java }.let {
                    (it as? AuxHeatStopError).mapToStringRes()
                }
            }
        }
    }
}
