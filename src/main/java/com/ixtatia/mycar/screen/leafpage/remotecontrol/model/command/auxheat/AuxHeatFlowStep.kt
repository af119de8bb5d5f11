/*
 * Checks whether aux heat is blocked for a vehicle status and reports the outcome as a suspending
 * step result. When the state service returns a warning, the step opens a blocking popup with its
 * title and message, tracks a failed result and ends as not passed. The command flow handler stops
 * when this check returns false.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.auxheat

import androidx.fragment.app.FragmentManager

import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepNotPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatStateService

import kotlinx.coroutines.suspendCancellableCoroutine

class AuxHeatFlowStep(
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val auxHeatStateService: AuxHeatStateService,
) {
    suspend fun checkBlockingWarningPopup(
        fragmentManager: FragmentManager,
        vehicleStatus: MappedVehicleStatus,
    ): Boolean {
        // The continuation is resumed inside this block, right after the popup call, rather than
        // from a dialog callback.
        return suspendCancellableCoroutine { continuation ->
            val blockingWarnings = auxHeatStateService.getAuxHeatBlockingWarning(vehicleStatus)
            // A null warning means nothing blocks aux heat, so the step passes without showing any
            // dialog.
            if (blockingWarnings != null) {
                remoteControlDialogOpener.openBlockingPopup(
                    fragmentManager,
                    blockingWarnings.title,
                    blockingWarnings.message,
                )
                // Tracks the warning's own tracking value under the "command_failure" result for
                // the auxHeat control.
                RemoteControlsEvent.RemoteControlsResultEvent(
                    "auxHeat",
                    blockingWarnings.tracking,
                    "command_failure",
                ).trackEvent()
                continuation.stepNotPassed()
            } else continuation.stepPassed()
        }
    }
}
