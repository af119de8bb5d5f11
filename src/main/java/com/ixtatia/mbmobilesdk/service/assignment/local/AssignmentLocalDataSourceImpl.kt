/*
 * Sits between domain MissingAssignmentStep lists and the DAO, moving each blocking DAO call off
 * the caller's thread with withContext. save tags each mapped entity with the vehicle's finOrVin,
 * deletes that vehicle's rows and then inserts the new ones. read maps rows back and drops unknown
 * names, while deleteAll clears the rows of every vehicle.
 */
package com.ixtatia.mbmobilesdk.service.assignment.local

import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.assignment.local.entity.MissingAssignmentStepsMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AssignmentLocalDataSourceImpl(
    private val assignmentDao: AssignmentDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AssignmentLocalDataSource {
    // Replaces all stored steps of the vehicle with the given ones.
    override suspend fun save(assignmentSteps: List<MissingAssignmentStep>, finOrVin: String) = withContext(Dispatchers.IO) {
        // mapToEntity fills only the step name, so each entity is given the vehicle here before it
        // is stored.
        val storedSteps = MissingAssignmentStepsMapper.mapToEntity(assignmentSteps).onEach { it.finOrVin = finOrVin }
        // Deleting first makes steps missing from the new list disappear, and the delete and the
        // insert run as two separate DAO calls.
        assignmentDao.deleteMissingAssignmentStepsForFinOrVin(finOrVin)
        assignmentDao.insertMissingAssignmentSteps(storedSteps)
    }

    override suspend fun read(finOrVin: String): List<MissingAssignmentStep> = withContext(dispatcher) {
        MissingAssignmentStepsMapper.mapToDomain(assignmentDao.loadMissingAssignmentStepsByVin(finOrVin))
    }

    override suspend fun deleteAll() = withContext(dispatcher) {
        assignmentDao.deleteAll()
    }
}
