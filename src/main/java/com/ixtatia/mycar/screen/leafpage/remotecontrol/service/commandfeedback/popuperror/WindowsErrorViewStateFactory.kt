/*
 * Maps a failed window command and its errors to the text shown in an error popup, in the same way
 * for open, ventilate, close and move. create picks a private helper by command type and resolves
 * the string resource id it returns with the injected Resources. Each helper looks at the
 * errorCode of only the first error for a timeout or an overwrite. Otherwise it takes the first
 * error of that command's own error type whose exact class is not GenericError and passes it,
 * possibly null, to mapToStringRes. Any other command yields null.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsMoveError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.WindowsVentilateError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class WindowsErrorViewStateFactory(private val resources: Resources) :
    CommandErrorViewStateFactory {

    override fun create(
        command: VehicleCommand<out VehicleCommandError>,
        errors: List<VehicleCommandError>
    ): String? {
        // Commands that match no branch return null without touching Resources, so null means this
        // factory has no message for the command.
        return when (command) {
            is VehicleCommand.WindowsOpen -> resources.getString(getWindowsOpenError(errors))
            is VehicleCommand.WindowsVentilate -> resources.getString(getWindowsVentilateError(errors))
            is VehicleCommand.WindowsClose -> resources.getString(getWindowsCloseError(errors))
            is VehicleCommand.WindowsMove -> resources.getString(getWindowsMoveError(errors))
            else -> null
        }
    }

    @StringRes
    private fun getWindowsOpenError(errors: List<VehicleCommandError>): Int {
        // An empty list yields a null errorCode, which matches neither internal code and falls to
        // the else branch.
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_windows_infopopup_error_opentimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_windows_infopopup_error_openoverwritten_text
            }
            else -> {
                // The list is scanned in order and entries that are not WindowsOpenError are
                // passed over. For example, with [GenericError, A, B], where A and B are
                // non-generic WindowsOpenError instances, A is chosen.
                val error = errors.firstOrNull { error ->
                    error is WindowsOpenError
                            && error::class.java != WindowsOpenError.GenericError::class.java
                } as? WindowsOpenError
                error.mapToStringRes()
            }
        }
    }

    @StringRes
    private fun getWindowsVentilateError(errors: List<VehicleCommandError>): Int {
        // Ventilate uses its own ventilation timeout and overwrite resource ids rather than the
        // open ones.
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_windows_infopopup_error_ventilationtimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_windows_infopopup_error_ventilationoverwritten_text
            }
            else -> {
                val error = errors.firstOrNull { error ->
                    error is WindowsVentilateError
                            && error::class.java != WindowsVentilateError.GenericError::class.java
                } as? WindowsVentilateError
                error.mapToStringRes()
            }
        }
    }

    @StringRes
    private fun getWindowsCloseError(errors: List<VehicleCommandError>): Int {
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_windows_infopopup_error_closetimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_windows_infopopup_error_closeoverwritten_text
            }
            else -> {
                val error = errors.firstOrNull { error ->
                    error is WindowsCloseError
                            && error::class.java != WindowsCloseError.GenericError::class.java
                } as? WindowsCloseError
                error.mapToStringRes()
            }
        }
    }

    @StringRes
    private fun getWindowsMoveError(errors: List<VehicleCommandError>): Int {
        // Unlike the other window commands, move maps both timeout and overwrite to a single
        // generic command error text.
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout,
            InternalVehicleCommandError.Overwritten -> {
                R.string.mystar_leafpage_generic_command_error_text
            }
            else -> {
                // If the list holds no WindowsMoveError apart from exact GenericError instances,
                // error is null when it reaches mapToStringRes.
                val error = errors.firstOrNull { error ->
                    error is WindowsMoveError
                            && error::class.java != WindowsMoveError.GenericError::class.java
                } as? WindowsMoveError
                error.mapToStringRes()
            }
        }
    }
}
