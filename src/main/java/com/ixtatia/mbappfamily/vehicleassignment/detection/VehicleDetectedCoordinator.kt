/*
 * Callbacks for continuing, cancelling or completing an assignment; each defaults to a no-op, so
 * implementers override only what they need.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection

interface VehicleDetectedCoordinator {
    fun onContinueAssignmentAfterVehicleDetection(vehicleDetection: VehicleDetection) = Unit
    fun onCancelAssignment() = Unit
    fun onCompleteAssignment() = Unit
}
