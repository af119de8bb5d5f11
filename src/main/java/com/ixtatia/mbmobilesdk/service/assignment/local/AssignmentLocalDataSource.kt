package com.ixtatia.mbmobilesdk.service.assignment.local

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep

/** The assignment steps each vehicle still misses, as last reported by the backend. */
interface AssignmentLocalDataSource {
    /** Replaces the stored steps of the vehicle. */
    suspend fun save(assignmentSteps: List<MissingAssignmentStep>, finOrVin: String)
    suspend fun read(finOrVin: String): List<MissingAssignmentStep>
    suspend fun deleteAll()
}
