/*
 * Suspends a command flow on the legal popup of one remote control and resumes it with true to go
 * on or false to stop. The stored opt-out is read first, so a disabled popup is never built.
 * Otherwise the factory builds the popup and the dialog opener shows it.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.ControlLegalRepository
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepNotPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the legal popup of a remote control before its command, unless it has none or the user asked not to see it
 * again; cancelling stops the flow.
 */
class ControlLegalFlowStep(
    private val controlLegalPopupFactory: ControlLegalPopupFactory,
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val controlLegalRepository: ControlLegalRepository
) {

    suspend fun checkLegal(
        fragmentManager: FragmentManager,
        currentStatus: MappedVehicleStatus,
        remoteControl: RemoteControl
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val popup = if (controlLegalRepository.isLegalPopupDisabled(remoteControl)) null
        else controlLegalPopupFactory.create(remoteControl)
        // A null popup comes either from the stored opt-out or from a control the factory has no
        // popup for; both pass without a dialog.
        if (popup == null) {
            continuation.stepPassed()
        } else {
            // The opt-out is stored only on the positive button with the box ticked, and before
            // resuming. The negative button stores nothing, so the popup comes back next time.
            // After a resume or a cancellation, further clicks resume nothing, because stepPassed
            // and stepNotPassed check isActive.
            remoteControlDialogOpener.openLegalDialog(
                fragmentManager,
                popup,
                onNegativeButtonClick = { continuation.stepNotPassed() },
                onPositiveButtonClick = { doNotShowAgain ->
                    if (doNotShowAgain) controlLegalRepository.disableLegalPopup(remoteControl)
                    continuation.stepPassed()
                }
            )
        }
    }
}
