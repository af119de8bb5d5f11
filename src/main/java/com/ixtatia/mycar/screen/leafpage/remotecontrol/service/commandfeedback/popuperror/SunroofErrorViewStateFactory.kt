/*
 * Turns a failed sunroof command and its error list into the text for an error popup. create picks
 * one of three private helpers by command type, and it resolves the string resource id that helper
 * returns through the injected Resources. Each helper checks the errorCode of only the first error
 * for a timeout or an overwrite. Otherwise it searches the whole list for the first error of that
 * command's own type whose exact class is not GenericError and hands it to mapToStringRes.
 * Commands other than sunroof open, lift and close give null, so the caller gets no text for them.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofCloseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofLiftError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SunroofOpenError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class SunroofErrorViewStateFactory(private val resources: Resources) :
    CommandErrorViewStateFactory {

    override fun create(
        command: VehicleCommand<out VehicleCommandError>,
        errors: List<VehicleCommandError>
    ): String? {
        // Any command that is not a sunroof open, lift or close returns null and no resource
        // lookup takes place.
        return when (command) {
            is VehicleCommand.SunroofOpen -> resources.getString(getSunroofOpenError(errors))
            is VehicleCommand.SunroofLift -> resources.getString(getSunroofLiftError(errors))
            is VehicleCommand.SunroofClose -> resources.getString(getSunroofCloseError(errors))
            else -> null
        }
    }

    @StringRes
    private fun getSunroofOpenError(errors: List<VehicleCommandError>): Int {
        // Only the first error decides the timeout and overwrite cases. An empty list gives a null
        // code and falls through to the else branch.
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_opentimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_openoverwritten_text
            }
            else -> {
                // Only an instance whose exact class is GenericError is skipped. For example, with
                // [GenericError, X], where X is another SunroofOpenError, X is the one mapped. If
                // nothing matches, the as? cast leaves error null, and mapToStringRes receives
                // null.
                val error = errors.firstOrNull { error ->
                    error is SunroofOpenError
                            && error::class.java != SunroofOpenError.GenericError::class.java
                } as? SunroofOpenError
                error.mapToStringRes()
            }
        }
    }

    @StringRes
    private fun getSunroofLiftError(errors: List<VehicleCommandError>): Int {
        // Lift shows the same timeout and overwrite texts as open.
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_opentimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_openoverwritten_text
            }
            else -> {
                val error = errors.firstOrNull { error ->
                    error is SunroofLiftError
                            && error::class.java != SunroofLiftError.GenericError::class.java
                } as? SunroofLiftError
                error.mapToStringRes()
            }
        }
    }

    @StringRes
    private fun getSunroofCloseError(errors: List<VehicleCommandError>): Int {
        return when (errors.firstOrNull()?.errorCode) {
            InternalVehicleCommandError.Timeout -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_closetimeout_text
            }
            InternalVehicleCommandError.Overwritten -> {
                R.string.mycar_leafpage_sunroof_infopopup_error_closeoverwritten_text
            }
            else -> {
                val error = errors.firstOrNull { error ->
                    error is SunroofCloseError
                            && error::class.java != SunroofCloseError.GenericError::class.java
                } as? SunroofCloseError
                error.mapToStringRes()
            }
        }
    }
}
