package com.ixtatia.mbappfamily.vehicleassignment.actions

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole

/**
 * The choices of the assignment's start screen: QR code or VIN (each with its help screen) or a
 * dealer.
 */
interface AssignVehicleActionsCoordinator {
    fun onQrAssignmentSelected(hasCameraPermission: Boolean) = Unit
    fun onQrInfoSelected() = Unit
    fun onVinAssignmentSelected() = Unit
    fun onVinInfoSelected() = Unit
    fun onSearchRetailer(dealerRole: DealerRole?) = Unit
}
