/*
 * Receives the assignment coordinator's outcomes: continuation, finishing, cancellation, a QR
 * permission request and data for fulfilling an assignment.
 */
package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentData

interface AssignmentCoordinatorCallback {
    /**
     * finOrVin defaults to null, so callers may omit it.
     */
    fun updateOkayResultForContinueAssignment(finOrVin: String? = null)
    fun onFinish(finOrVin: String? = null)
    fun onCancelAssignmentChosen()
    fun onPermissionCheckForQrAssignmentRequired()
    fun fulfillAssignment(assignmentData: AssignmentData)
    /**
     * Only this member has a default no-op body.
     */
    fun onStopObservingGarageVehicleChanges() {}
}
