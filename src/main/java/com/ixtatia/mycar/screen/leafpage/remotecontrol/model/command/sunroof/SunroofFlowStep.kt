/*
 * Suspends until the user picks a sunroof command in the selection popup, then returns that
 * choice.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.sunroof

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.sunroof.SunroofStateService
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the user what the sunroof shall do and suspends until a choice is made.
 */
class SunroofFlowStep(
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val sunroofCommandPopupService: SunroofCommandPopupService
) {

    /**
     * The continuation goes into the popup state built by SunroofCommandPopupService. The
     * coroutine stays suspended until that state resumes it with an event, or until the caller's
     * coroutine is cancelled.
     */
    suspend fun getSunroofControlEvent(
        fragmentManager: FragmentManager,
        status: MappedVehicleStatus,
        sunroofStateService: SunroofStateService
    ): ControlCommandSelectionEvent = suspendCancellableCoroutine { cont ->
        remoteControlDialogOpener.createCommandSelectionPopup(
            fragmentManager,
            sunroofCommandPopupService.getPopupState(status, sunroofStateService, cont)
        )
    }
}
