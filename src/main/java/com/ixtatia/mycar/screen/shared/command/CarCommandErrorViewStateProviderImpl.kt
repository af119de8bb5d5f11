/*
 * Builds the error popup state for a failed vehicle command from Android string resources. Only
 * the first error's code picks the branch: a few known codes map to fixed title and message
 * strings. Any other code falls back to the injected factories, which receive the command and the
 * whole error list, and then to a generic message.
 */
package com.ixtatia.mycar.screen.shared.command

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.CommandErrorViewStateFactory

/**
 * Factories are tried in list order, so an earlier factory wins when several could describe the
 * same errors.
 */
class CarCommandErrorViewStateProviderImpl(
    private val resources: Resources,
    private val errorViewStateFactories: List<CommandErrorViewStateFactory>,
) : CarCommandErrorViewStateProvider {

    override fun get(
        command: VehicleCommand<out VehicleCommandError>,
        errors: List<VehicleCommandError>,
    ) = when {
        // An empty list means there is nothing to show, so get(cmd, emptyList()) returns null
        // without reading any resource.
        errors.isEmpty() -> null
        else -> getCommandErrorViewState(
            command,
            errors.firstOrNull()?.errorCode,
            errors,
        )
    }

    private fun getCommandErrorViewState(
        command: VehicleCommand<out VehicleCommandError>,
        commandErrorCode: InternalVehicleCommandError?,
        errors: List<VehicleCommandError>,
    ): CommandErrorViewState {

        val title: String
        val message: String

        // Every branch assigns both deferred vals exactly once, which Kotlin enforces, so a new
        // case must set both title and message.
        when (commandErrorCode) {
            InternalVehicleCommandError.RejectedByQueue -> {
                title = getString(R.string.mystar_command_rejected_title)
                message = getString(R.string.mystar_command_rejected_message)
            }
            InternalVehicleCommandError.NoInternetConnection -> {
                title = getString(R.string.mycar_leafpage_general_infopopup_title)
                message = getString(
                    R.string.mystar_leafpage_generic_command_error_no_internet_text,
                )
            }
            InternalVehicleCommandError.OcgWakeupSendingFailed -> {
                title = getString(R.string.mycar_leafpage_general_infopopup_title)
                message = getString(
                    R.string.mystar_leafpage_generic_command_error_acp_error_1101_text,
                )
            }
            InternalVehicleCommandError.WakeupFailedMqtt -> {
                title = getString(R.string.mycar_leafpage_general_infopopup_title)
                message = getString(
                    R.string.mystar_leafpage_generic_command_error_acp_error_1102_text,
                )
            }
            InternalVehicleCommandError.CommandNotAuthorizedOnTcu -> {
                title = getString(R.string.mycar_leafpage_general_infopopup_title)
                message = getString(
                    R.string.mystar_leafpage_generic_command_error_acp_error_41_text,
                )
            }
            else -> {
                title = getString(R.string.mycar_leafpage_general_infopopup_title)
                // firstNotNullOfOrNull stops at the first factory whose create result is non-null.
                // If the list is empty or every factory returns null, the generic command error
                // text is used; a null errorCode also ends up here.
                message = errorViewStateFactories.firstNotNullOfOrNull { factory ->
                    factory.create(
                        command,
                        errors,
                    )
                }
                    ?: getString(R.string.mystar_leafpage_generic_command_error_text)
            }
        }
        return CommandErrorViewState(title, message)
    }

    private fun getString(@StringRes id: Int): String = resources.getString(id)
}
