/*
 * Turns failed ZevPreconditioningStart and ZevPreconditioningStop commands into popup text and
 * returns null for commands it does not handle. Both paths give priority to an Overwritten or
 * Timeout code on the first error. Start then maps the first specific ZevPreconditioningStartError
 * through mapToStringRes, while stop falls back to one fixed updating-failed text.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.ZevPreconditioningStartError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class PreconditionErrorViewStateFactory(private val resources: Resources) : CommandErrorViewStateFactory {

    override fun create(command: VehicleCommand<out VehicleCommandError>,
                        errors: List<VehicleCommandError>): String? {
        return when (command) {
            is VehicleCommand.ZevPreconditioningStart -> {
                resources.getString(getStartError(errors))
            }
            is VehicleCommand.ZevPreconditioningStop -> {
                resources.getString(getStopError(errors))
            }
            else -> null
        }
    }

    private fun getStartError(errors: List<VehicleCommandError>): Int{
        // Only the first error's code counts: [Timeout-coded error, specific error] yields the
        // timeout text even though a specific error follows. Otherwise the first
        // ZevPreconditioningStartError that is not exactly GenericError is mapped. If there is
        // none, null reaches mapToStringRes without a safe call.
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_precond_start_infopopup_error_updating_overwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_precond_start_infopopup_error_updating_timeout_text
            else -> errors.firstOrNull{ it is ZevPreconditioningStartError && it.javaClass != ZevPreconditioningStartError.GenericError::class.java  }.let {
                (it as? ZevPreconditioningStartError).mapToStringRes()
            }
        }
    }

    private fun getStopError(errors: List<VehicleCommandError>): Int{
        // Stop has no per-error mapping, so an empty list or any other code shows the
        // updating-failed text.
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_precond_stop_infopopup_error_updating_overwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_precond_stop_infopopup_error_updating_timeout_text
            else -> R.string.mycar_leafpage_precond_stop_infopopup_error_updating_failed_text
        }
    }
}
