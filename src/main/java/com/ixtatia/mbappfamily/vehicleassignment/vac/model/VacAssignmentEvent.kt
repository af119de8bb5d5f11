/*
 * Holds one assignment request keyed by a vehicle identifier and a vac code, with optional
 * preconditions and model that default to null.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac.model

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions

data class VacAssignmentEvent(
    val finOrVin: String,
    val vac: String,
    val assignmentType: AssignmentType,
    val preconditions: AssignmentPreconditions? = null,
    val model: String? = null
)
