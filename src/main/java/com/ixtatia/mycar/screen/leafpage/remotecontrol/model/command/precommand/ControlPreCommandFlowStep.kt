/*
 * Suspends the command flow until the pre-command hint is confirmed, then resumes with true to go
 * on or false to stop. The confirmation is read from and written to ControlPreCommandRepository,
 * so the popup appears only until the first positive click.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.precommand

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepNotPassed
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Before the first remote command the user confirms the hint about sending commands; cancelling stops the flow.
 */
class ControlPreCommandFlowStep(
    private val controlPreCommandRepository: ControlPreCommandRepository,
    private val remoteControlDialogOpener: RemoteControlDialogOpener
) {

    suspend fun checkPreCommand(fragmentManager: FragmentManager): Boolean =
        suspendCancellableCoroutine { continuation ->
            if (controlPreCommandRepository.isPreCommandHintConfirmed()) {
                // A hint that is already confirmed passes without a dialog.
                continuation.stepPassed()
            } else {
                // The confirmation is stored before resuming, so a later flow passes at once. The
                // negative button stores nothing, so the popup comes again next time.
                remoteControlDialogOpener.openPreCommandPopup(
                    fragmentManager,
                    onNegativeButtonClick = { continuation.stepNotPassed() },
                    onPositiveButtonClick = {
                        controlPreCommandRepository.confirmPreCommandHint()
                        continuation.stepPassed()
                    }
                )
            }
        }
}
