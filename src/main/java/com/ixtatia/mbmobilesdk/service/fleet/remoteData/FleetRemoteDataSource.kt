/*
 * Backend calls for a fleet: loading one page of vehicles, and creating or deleting a driver
 * authorization for one vehicle. Each suspend call gives an AsyncResult with the value or a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.fleet.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fleet.domain.FleetVehicleSearchResult

interface FleetRemoteDataSource {
    /**
     * Note the order here: maxAmountOfVehicles comes before filter.
     */
    suspend fun fetchVehiclesInFleet(companyId: String, fleetId: Int, lastKnownFin: String?, maxAmountOfVehicles: Int?, filter: String?): AsyncResult<FleetVehicleSearchResult, ResponseError<RequestError>>
    suspend fun createDriverAuthorization(companyId: String, fleetId: Int, finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun deleteDriverAuthorization(companyId: String, fleetId: Int, finOrVin: String): AsyncResult<Unit, ResponseError<RequestError>>
}
