/*
 * Suspends the engine flow until the engine popup step is settled. When the popup service says the
 * popup should be shown, the dialog opener shows a popup whose callback passes the step; otherwise
 * the step passes at once. The handler waits on this Boolean before deciding whether to send any
 * engine command.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.engine

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.screen.leafpage.engine.popup.EnginePopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.stepPassed
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.suspendCancellableCoroutine

class EnginePopupFlowStep(
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val enginePopupService: EnginePopupService,
) {
    /**
     * Because it uses suspendCancellableCoroutine, the caller stays suspended until the popup
     * callback runs or its coroutine is cancelled.
     */
    suspend fun checkEnginePopup(fragmentManager: FragmentManager) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            if (enginePopupService.shouldShowPopup()) {
                remoteControlDialogOpener.openEnginePopup(
                    fragmentManager,
                    enginePopupService.createPopup {
                        // The step passes only from the popup's callback, not when the popup is
                        // opened.
                        continuation.stepPassed()
                    }
                )
                MyStarLogger.d("Show engine is not able to stop", "CommandFlowHandler")
            } else {
                continuation.stepPassed()
            }
        }

}
