package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentData

/**
 * Holds the data of the running vehicle assignment for its coordinator.
 */
interface AssignmentDataProvider {
    fun getAssignmentData(): AssignmentData
    fun updateAssignmentData(assignmentData: AssignmentData?)
}
