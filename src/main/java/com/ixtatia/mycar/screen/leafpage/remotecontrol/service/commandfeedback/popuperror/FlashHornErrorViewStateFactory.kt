/*
 * Produces popup text for a failed SignalPosition command and null for any other command. The
 * resource id comes from the first specific SignalPositionError in the list.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.SignalPositionError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class FlashHornErrorViewStateFactory(private val resources: Resources) : CommandErrorViewStateFactory {

    override fun create(command: VehicleCommand<out VehicleCommandError>,
                        errors: List<VehicleCommandError>): String? {
        return when (command) {
            is VehicleCommand.SignalPosition -> {
                resources.getString(getSignalPositionError(errors))
            }
            else -> null
        }
    }

    /**
     * Unlike the other factories, this method checks no Overwritten or Timeout code. The first
     * SignalPositionError that is not exactly GenericError is mapped. If there is none, for
     * example an empty list, null is passed to mapToStringRes as is.
     */
    private fun getSignalPositionError(errors: List<VehicleCommandError>): Int{
       return errors.firstOrNull { it is SignalPositionError && it.javaClass != SignalPositionError.GenericError::class.java }.let {
            (it as? SignalPositionError).mapToStringRes()
        }
    }
}
