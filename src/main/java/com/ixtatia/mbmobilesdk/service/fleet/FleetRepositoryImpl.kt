/*
 * Implements FleetRepository by forwarding the vehicle search and the driver authorization calls
 * to the injected FleetRemoteDataSource. It returns that AsyncResult unchanged.
 */
package com.ixtatia.mbmobilesdk.service.fleet

import com.ixtatia.mbmobilesdk.service.fleet.remoteData.FleetRemoteDataSource
import javax.inject.Inject

/** Pages are not stored; every page is loaded from the backend. */
internal class FleetRepositoryImpl @Inject constructor(
    private val remoteDataSource: FleetRemoteDataSource
) : FleetRepository {

    /**
     * The remote source takes maxAmountOfVehicles before filter, the reverse of this signature.
     * Their types are Int? and String?, so putting them in the wrong order fails to compile.
     */
    override suspend fun fetchVehiclesInFleet(
        companyId: String,
        fleetId: Int,
        lastKnownFin: String?,
        filter: String?,
        maxAmountOfVehicles: Int?
    ) = remoteDataSource.fetchVehiclesInFleet(companyId, fleetId, lastKnownFin, maxAmountOfVehicles, filter)

    override suspend fun createDriverAuthorization(companyId: String, fleetId: Int, finOrVin: String) =
        remoteDataSource.createDriverAuthorization(companyId, fleetId, finOrVin)

    override suspend fun deleteDriverAuthorization(companyId: String, fleetId: Int, finOrVin: String) =
        remoteDataSource.deleteDriverAuthorization(companyId, fleetId, finOrVin)
}
