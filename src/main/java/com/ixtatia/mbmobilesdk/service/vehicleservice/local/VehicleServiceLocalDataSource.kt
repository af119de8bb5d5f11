package com.ixtatia.mbmobilesdk.service.vehicleservice.local

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate

import kotlinx.coroutines.flow.Flow

/**
 * Data source for accessing vehicle service data from a local cache database.
 */
public interface VehicleServiceLocalDataSource {

    /**
     * Reads the service groups and their associated services for a specific vehicle.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @return [List] of [ServiceGroup] containing the service groups and their services.
     */
    public suspend fun readServiceGroups(
        finOrVin: String
    ): List<ServiceGroup>?


    /**
     * Reads the service groups and their associated services as a [Flow] for a specific vehicle.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @return [Flow] of [List] of [ServiceGroup] containing the service groups and their services.
     */
    public fun readServiceGroupsAsFlow(
        finOrVin: String
    ): Flow<List<ServiceGroup>>

    /**
     * Reads service groups that look up for a list of services for a specific vehicle.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @param ids A List of [Int] containing the unique identifiers of the services to retrieve.
     * @return [List] of [ServiceGroup] containing the service groups and ONLY the services that match the provided IDs.
     */
    public suspend fun readServiceGroupsByServiceIds(
        finOrVin: String,
        ids: List<Int>
    ): List<ServiceGroup>?

    /**
     * Reads prerequisites for services as a Flow.
     *
     * @param finOrVin The unique identifier of the vehicle.
     * @return A Flow emitting a list of service prerequisites.
     */
    public fun readServicePrerequisitesAsFlow(
        finOrVin: String
    ): Flow<List<Prerequisite>>

    /**
     * Replaces all service groups for a specific vehicle with the provided list.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @param serviceGroups A List of [ServiceGroup] containing the new service groups and their services.
     */
    public suspend fun replaceAllServiceGroups(
        finOrVin: String,
        serviceGroups: List<ServiceGroup>
    )

    /**
     * Saves the service status updates to the local cache database for a specific vehicle.
     *
     * @param finOrVin The FIN or VIN of the vehicle.
     * @param updates A list of updates for the services.
     */
    public suspend fun saveServiceStatus(finOrVin: String, updates: List<ServiceUpdate>)

    /**
     * Deletes all service groups and their associated services for a specific vehicle.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     */
    public suspend fun deleteByVin(finOrVin: String)

    /**
     * Deletes services for a specific vehicle by their IDs.
     *
     * @param finOrVin The FIN or VIN of the vehicle
     * @param serviceIds A List of [Int] containing the unique identifiers of the services to delete.
     */
    public suspend fun deleteByIds(finOrVin: String, serviceIds: List<Int>)

    /**
     * Deletes all service groups and their associated services from the local cache database.
     */
    public suspend fun deleteAll()

    /**
     * Save service prerequisites into the local cache database.
     *
     * @param finOrVin The FIN or VIN of the vehicle.
     * @param prerequisites The service prerequisites to save
     */
    public suspend fun saveServicePrerequisites(finOrVin: String, prerequisites: List<Prerequisite>)
}
