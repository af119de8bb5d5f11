package com.ixtatia.mbappfamily.vehicleassignment.qr

/**
 * The QR code help screen goes on to the QR code assignment.
 */
interface AssignVehicleQrInfoCoordinator {
    fun onQrAssignmentSelected() = Unit
}
