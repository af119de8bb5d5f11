package com.ixtatia.mbappfamily.vehicleassignment.model

import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * What the vehicle assignment flow has learned so far; the coordinators read and update it through
 * the [com.ixtatia.mbappfamily.vehicleassignment.process.AssignmentDataProvider].
 */
data class AssignmentData(
    var finOrVin: String? = null,
    var qrLink: String? = null,
    var vac: String? = null,
    var legacyVehicle: Boolean? = null,
    var verifiedAssignment: Boolean? = null,
    var preconditions: AssignmentPreconditions? = null,
    var masterUser: Boolean? = null,
    var assignmentMode: AssignmentMode = AssignmentMode.DEFAULT,
    var hasCameraPermission: Boolean = false,
    var hasSuccessfullyAssigned: Boolean = false
)

/** The vehicle's FIN or VIN once the assignment has succeeded, else null. */
val AssignmentData.finOrVinIfFulfilled: String?
    get() = finOrVin.takeIf { hasSuccessfullyAssigned }
