/*
 * Builds the popup text for failed door lock and unlock commands from the command's error list.
 * create chooses lock or unlock by command type and looks the chosen string resource up in
 * resources, returning null for other commands. Both paths first check the first error's code for
 * Overwritten or Timeout. After that, lock tries a specific DoorsLockError, while unlock has no
 * per-error mapping.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.DoorsLockError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.InternalVehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.mapToStringRes

class DoorLockErrorViewStateFactory(private val resources: Resources) : CommandErrorViewStateFactory {

    override fun create(command: VehicleCommand<out VehicleCommandError>, errors: List<VehicleCommandError>): String? {
        return when (command) {
            is VehicleCommand.DoorsLock -> {
                resources.getString(getLockError(errors))
            }
            is VehicleCommand.DoorsUnlock -> {
                resources.getString(getUnlockError(errors))
            }
            else -> null
        }
    }

    private fun getLockError(errors: List<VehicleCommandError>): Int{
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_vehiclelock_infopopup_error_lockoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_vehiclelock_infopopup_error_locktimeout_text
            else -> {
                // The safe call means that no match, or a list whose only lock error is
                // GeneralErrorLocking, gives null here instead of reaching mapToStringRes.
                val error = errors.firstOrNull { it is DoorsLockError && it.javaClass != DoorsLockError.GeneralErrorLocking::class.java }.let {
                    (it as? DoorsLockError)?.mapToStringRes()
                }
                // The null case falls back to the lock-failed text, so a list with no specific
                // lock error, or an empty list, still gets a message.
                error
                    ?: R.string.mycar_leafpage_vehiclelock_infopopup_error_lockfailed_text
            }
        }
    }

    /**
     * Any code other than Overwritten or Timeout, including null from an empty list, maps to the
     * unlock-failed text.
     */
    private fun getUnlockError(errors: List<VehicleCommandError>): Int{
        return when(errors.firstOrNull()?.errorCode){
            InternalVehicleCommandError.Overwritten -> R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockoverwritten_text
            InternalVehicleCommandError.Timeout -> R.string.mycar_leafpage_vehiclelock_infopopup_error_unlocktimeout_text
            else -> R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockfailed_text
        }
    }
}
