/*
 * Turns the optional door lock popup into a suspend step, so the door lock flow can wait for it in
 * sequence before any command is sent.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.doorlock

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupService
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.suspendCancellableCoroutine

class DoorLockPopupFlowStep(private val remoteControlDialogOpener: RemoteControlDialogOpener,
                            private val doorLockPopupService: DoorLockPopupService) {

    /**
     * suspendCancellableCoroutine keeps the caller suspended until stepPassed is called on the
     * continuation, or until the caller's scope is cancelled.
     */
    suspend fun checkLockPopup(fragmentManager: FragmentManager): Boolean = suspendCancellableCoroutine { continuation ->
        if (doorLockPopupService.shouldShowPopup()) {
            // In this branch the continuation is resumed only from the popup's callback, so the
            // caller waits as long as the popup stays open.
            remoteControlDialogOpener.openDoorLockPopup(fragmentManager, doorLockPopupService.createPopup { continuation.stepPassed() })
            MyStarLogger.d("Show door lock popup before locking", "CommandFlowHandler")
        } else {
            // When no popup is needed, the step completes right away within the same call.
            continuation.stepPassed()
        }
    }
}
