package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.windows

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.windows.WindowsStateService
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the user what the windows shall do and suspends until a choice is made. The popup offers the states the
 * windows are not in (see WindowsCommandPopupService).
 */
class WindowsFlowStep(
    private val remoteControlDialogOpener: RemoteControlDialogOpener,
    private val popupService: WindowsCommandPopupService
) {

    suspend fun getWindowsControlEvent(
        fragmentManager: FragmentManager,
        hasVentilationFeature: Boolean,
        status: MappedVehicleStatus,
        windowsStateService: WindowsStateService
    ): ControlCommandSelectionEvent = suspendCancellableCoroutine { cont ->
        remoteControlDialogOpener.createCommandSelectionPopup(
            fragmentManager,
            popupService.getPopupState(status, windowsStateService, cont)
        )
    }
}
