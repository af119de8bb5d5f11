package com.ixtatia.mbappfamily.vehicleassignment.vac

import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent

/**
 * The VAC screen reports a validated code, or that the user ends the assignment.
 */
interface CodeValidationCoordinator {
    fun onVacValidated(event: VacAssignmentEvent) = Unit
    fun onCompleteAssignment() = Unit
}
