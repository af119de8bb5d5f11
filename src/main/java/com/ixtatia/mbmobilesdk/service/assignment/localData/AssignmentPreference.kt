package com.ixtatia.mbmobilesdk.service.assignment.localData

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep

/** Missing assignment steps the user chose to skip, with the time they did, per vehicle. */
interface AssignmentPreference {
    fun readMissingAssignmentStepsOverrides(vin: String): Map<MissingAssignmentStep, Long>
    fun putMissingAssignmentStepsOverride(vin: String, step: MissingAssignmentStep)
    fun clear()
}
