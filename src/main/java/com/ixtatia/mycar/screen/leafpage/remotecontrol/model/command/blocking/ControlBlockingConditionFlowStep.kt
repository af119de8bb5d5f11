/*
 * Decides without suspending whether a remote command may go on, given the vehicle's current
 * mapped status. The service finds the blocking state for the control, the factory turns it into a
 * title and message, and the dialog opener shows them to the user.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.blocking

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingPopupFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlDialogOpener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl

/**
 * A remote command is not sent while the vehicle's state blocks it; the user is told why.
 */
class ControlBlockingConditionFlowStep(
    private val dialogOpener: RemoteControlDialogOpener,
    private val controlBlockingConditionService: ControlBlockingConditionService,
    private val blockingPopupFactory: BlockingPopupFactory
) {

    fun checkBlockingCondition(
        fragmentManager: FragmentManager,
        currentStatus: MappedVehicleStatus,
        remoteControl: RemoteControl
    ): Boolean {
        // When the service finds no blocking state, the step passes at once and no popup is built.
        val blockingState = controlBlockingConditionService.getBlockingCondition(currentStatus, remoteControl)
            ?: return true
        val popup = blockingPopupFactory.create(blockingState)
        dialogOpener.openBlockingPopup(fragmentManager, popup.title, popup.message)
        // Returns right after the popup is opened, so the caller does not wait for the user to
        // close it.
        return false
    }
}
