/*
 * Receives completed QR assignment events; by default it does nothing.
 */
package mercedesbenz.feature.common.vehicleassignment

import mercedesbenz.feature.common.vehicleassignment.model.QrAssignmentEvent

interface AssignVehicleQrCoordinator {

    fun onVehicleAssigned(event: QrAssignmentEvent) = Unit
}
