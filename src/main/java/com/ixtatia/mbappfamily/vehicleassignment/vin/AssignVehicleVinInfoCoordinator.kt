package com.ixtatia.mbappfamily.vehicleassignment.vin

/**
 * The VIN help screen goes on to the VIN assignment.
 */
interface AssignVehicleVinInfoCoordinator {
    fun onVinAssignmentSelected() = Unit
}
