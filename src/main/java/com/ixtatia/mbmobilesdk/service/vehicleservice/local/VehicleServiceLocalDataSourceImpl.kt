/*
 * Stores and reads one vehicle's service groups and prerequisites, keyed by finOrVin, converting
 * between DAO entities and domain models through the two mappers. Reads come either as flows,
 * mapped again on every DAO emission, or as one-shot suspending loads run on the injected
 * dispatcher. Writes do the reverse: they map domain objects to entities, stamp them with
 * finOrVin, and hand them to the DAO.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceGroupMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisitesMapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class VehicleServiceLocalDataSourceImpl @Inject constructor(
    private val vehicleServiceDao: VehicleServiceDao,
    private val dispatcher: CoroutineDispatcher
) : VehicleServiceLocalDataSource {

    override fun readServiceGroupsAsFlow(finOrVin: String): Flow<List<ServiceGroup>> {
        // mapLatest cancels the mapping of an older emission as soon as a newer list arrives, so
        // collectors only get the mapping of the latest snapshot.
        return vehicleServiceDao.loadServiceGroupsAsFlow(finOrVin).mapLatest { list ->
            list.map { ServiceGroupMapper.mapToDomain(it) }
        }
    }

    override fun readServicePrerequisitesAsFlow(finOrVin: String): Flow<List<Prerequisite>> {
        return vehicleServiceDao.loadServicePrerequisitesAsFlow(finOrVin).mapLatest { list ->
            list.map { ServicePrerequisitesMapper.mapToDomain(it) }
        }
    }

    override suspend fun readServiceGroups(
        finOrVin: String
    ): List<ServiceGroup>? = withContext(dispatcher) {
        // A null result from the DAO is passed on as null, not as an empty list.
        vehicleServiceDao.loadServiceGroups(finOrVin)?.map {
            ServiceGroupMapper.mapToDomain(it)
        }
    }

    override suspend fun readServiceGroupsByServiceIds(
        finOrVin: String,
        ids: List<Int>
    ): List<ServiceGroup>? = withContext(dispatcher) {
        vehicleServiceDao.loadServiceGroups(finOrVin)?.map {
            // Only services are filtered, never groups, so every group is kept. With ids [3], a
            // group holding services 1 and 3 keeps only 3, and a group holding only 2 comes back
            // with an empty services list.
            with(ServiceGroupMapper.mapToDomain(it)) {
                copy(
                    services = this.services.filter {
                        ids.contains(it.id)
                    }
                )
            }
        }
    }

    override suspend fun replaceAllServiceGroups(
        finOrVin: String,
        serviceGroups: List<ServiceGroup>
    ) = withContext(dispatcher) {
        // distinctBy keeps the first group for each group key, and later duplicates are dropped
        // along with their services.
        val combinedServiceGroups = serviceGroups
            .distinctBy { it.group }
            .map { ServiceGroupMapper.mapToEntity(it).apply { serviceGroup.vehicleFinOrVin = finOrVin } }

        // These three lines flatten the tree group → service → prerequisite → option, so that each
        // level's child rows can be gathered into flat lists.
        val combinedServices = combinedServiceGroups.flatMap { it.services }
        val combinedPrerequisites = combinedServices.flatMap { it.prerequisites }
        val combinedPrerequisiteOptions = combinedPrerequisites.flatMap { it.options }

        // Every row type goes to the DAO in one call, and the arguments are positional, so their
        // order must match the DAO's parameter order.
        vehicleServiceDao.replaceAllServiceGroups(
            finOrVin,
            combinedServiceGroups.map { it.serviceGroup },
            combinedServices.map { it.service },
            combinedServiceGroups.flatMap { it.images },
            combinedServices.flatMap { it.rights },
            combinedServices.flatMap { it.allowedActions },
            combinedPrerequisites.map { it.servicePrerequisite },
            combinedPrerequisiteOptions.map { it.servicePrerequisiteOption },
            combinedPrerequisiteOptions.flatMap { it.missingFields },
            combinedPrerequisites.flatMap { it.categories },
            combinedPrerequisites.flatMap { it.checkboxes }
        )
    }

    /**
     * Unlike the other writes, this one does not switch to the dispatcher and runs in the caller's
     * context.
     */
    override suspend fun saveServicePrerequisites(
        finOrVin: String,
        prerequisites: List<Prerequisite>
    ) {
        vehicleServiceDao.upsertServicePrerequisites(
            prerequisites.map { ServicePrerequisitesMapper.mapToEntity(it).apply { this.finOrVin = finOrVin } }
        )
    }

    override suspend fun saveServiceStatus(
        finOrVin: String,
        updates: List<ServiceUpdate>
    ) = withContext(dispatcher) {
        // the activation status is updated for each service one by one
        updates.forEach {
            // There is one DAO call per update, so n updates make n calls. The status is stored by
            // its enum name, and the last argument is the same "UNKNOWN" for every update.
            vehicleServiceDao.updateActivationStatus(
                finOrVin, it.id, it.status.name, "UNKNOWN"
            )
        }
    }

    override suspend fun deleteAll() = withContext(dispatcher) {
        // Clears rows for every vehicle, not only one finOrVin.
        vehicleServiceDao.deleteAll()
    }

    override suspend fun deleteByVin(
        finOrVin: String
    ) = withContext(dispatcher) {
        vehicleServiceDao.deleteByVin(finOrVin)
    }

    override suspend fun deleteByIds(
        finOrVin: String,
        serviceIds: List<Int>
    ) = withContext(dispatcher) {
        // Only the given service ids under this finOrVin are removed.
        vehicleServiceDao.deleteByIds(finOrVin, serviceIds)
    }
}
