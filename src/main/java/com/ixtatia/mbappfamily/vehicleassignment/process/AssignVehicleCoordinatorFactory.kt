/*
 * Selects the coordinator implementation for an assignment mode, with COMPLETION mapped to the
 * completion implementation.
 */
package com.ixtatia.mbappfamily.vehicleassignment.process

import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

class AssignVehicleCoordinatorFactory {

    fun getCoordinator(assignmentMode: AssignmentMode): AssignVehicleCoordinator {
        return when (assignmentMode) {
            // Any other mode falls back to the default implementation, fetched through
            // getInstance.
            AssignmentMode.COMPLETION -> AssignVehicleCoordinatorCompletionImpl.getInstance()
            else       -> AssignVehicleCoordinatorDefaultImpl.getInstance()
        }
    }
}
