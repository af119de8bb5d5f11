/*
 * Provides the precondition-specific dialog checks used by the precondition command flow. Each
 * check wraps a popup in suspendCancellableCoroutine and resumes it only through the stepPassed or
 * stepNotPassed extensions, so the caller waits until a dialog callback fires or a decision is
 * made without a dialog. The popup service decides whether the activate and deactivate dialogs
 * appear, and the warning factory decides whether a blocking warning is shown.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precond

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepNotPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond.PrecondBlockingWarningFactory
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.suspendCancellableCoroutine

class PreconditionPopupFlowStep(
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val precondPopupService: PrecondPopupService,
    private val blockingWarningFactory: PrecondBlockingWarningFactory
) {

    suspend fun checkPreActivatePopup(fragmentManager: FragmentManager): Boolean {
        // Without a popup, the continuation is resolved at once inside the block, so the caller
        // does not wait.
        return suspendCancellableCoroutine<Boolean> { cont ->
            if (precondPopupService.shouldShowPopup()) {
                remoteControlDialogOpener.openPreconditionPopup(
                    fragmentManager,
                    precondPopupService.createPopupBeforeActivate(
                        { cont.stepPassed() },
                        { cont.stepNotPassed() }
                    )
                )
                MyStarLogger.d("Show precondition popup before activating", "CommandFlowHandler")
            } else {
                cont.stepPassed()
            }
        }
    }

    suspend fun checkDeactivatePossibility(fragmentManager: FragmentManager): Boolean {
        // When the popup is shown, only a not-passed callback is given. On that path deactivation
        // cannot go on, and it goes on only when shouldShowPopup is false.
        return suspendCancellableCoroutine<Boolean> { cont ->
            if (precondPopupService.shouldShowPopup()) {
                remoteControlDialogOpener.openDeactivatePreconditionPopup(
                    fragmentManager,
                    { cont.stepNotPassed() }
                )
                MyStarLogger.d("Show precondition deactivation not possible popup", "CommandFlowHandler")
            } else {
                cont.stepPassed()
            }
        }
    }

    suspend fun checkBlockingWarningPopup(fragmentManager: FragmentManager, vehicleStatus: MappedVehicleStatus): Boolean {
        // A blocking warning ends the step right away. The dialog is opened and tracked, but the
        // user's reply is not awaited.
        return suspendCancellableCoroutine<Boolean> { cont ->
            val blockingWarning = blockingWarningFactory.getBlockingWarning(vehicleStatus)
            if (blockingWarning != null) {
                remoteControlDialogOpener.openBlockingPopup(fragmentManager, blockingWarning.title, blockingWarning.message)
                // The result event records the warning's own tracking value as a command failure
                // for preconditioning.
                RemoteControlsEvent.RemoteControlsResultEvent("preconditioning", blockingWarning.tracking, "command_failure").trackEvent()
                cont.stepNotPassed()
            } else
                cont.stepPassed()
        }
    }
}
