/*
 * Reports whether a remote-update-start command is currently running by asking the command
 * processor about commands of that class, and logs each answer.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class IsStartingUpdateInteractor(
    private val carCommandProcessor: CarCommandProcessor
) {
    /**
     * GetRemoteUpdateStateInteractor checks this first, so a running start command outranks every
     * other state.
     */
    fun isStarting(): Boolean {
        return carCommandProcessor.isCommandRunning(VehicleCommand.RemoteUpdateStart::class).also {
            MyStarLogger.v("Checking if remote update command is running: $it", TAG)
        }
    }

    companion object {
        private const val TAG = "IsStartingUpdateInteractor"
    }
}
