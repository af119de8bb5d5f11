/*
 * Holds the QR info screen's state and splits the QR step in two. A click only sends an event to
 * the fragment. The fragment checks camera permission first and then calls showQrAssignment, which
 * reaches the coordinator.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlin.Unit

/**
 * ViewModel Class for AssignVehicleQrInfoFragment
 */
class AssignVehicleQrInfoViewModel(
        private val assignVehicleQrInfoCoordinator: AssignVehicleQrInfoCoordinator,
        disablePairingVehicleForMainUser: Boolean = false) : ViewModel() {

    /**
     * This is the inverse of the config flag: when pairing is disabled (true), this value is
     * false.
     */
    var showPairMainUser = !disablePairingVehicleForMainUser
    val qrClickedEvent: MutableLiveEvent<Unit> = MutableLiveEvent()

    /**
     * Does not start the assignment itself, because camera permission must be granted first.
     */
    fun onQrClicked() {
        qrClickedEvent.sendEvent(Unit)
    }

    fun showQrAssignment() {
        assignVehicleQrInfoCoordinator.onQrAssignmentSelected()
    }
}
