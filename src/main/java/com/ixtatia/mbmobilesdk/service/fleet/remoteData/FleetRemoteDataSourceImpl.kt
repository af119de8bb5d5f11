/*
 * Fetches the vehicles in a fleet and creates or deletes driver authorizations through the
 * generated B2B API. Each call is wrapped in a request executor, and its outcome is turned into an
 * AsyncResult. The vehicle query uses a mapping executor that converts the API response with
 * ApiFleetVehiclesResponseMapper. The two authorization calls use an executor for responses
 * without a body, so they yield Unit. A new executor is built on every call, and the class keeps
 * no state except the injected B2bApi.
 */
package com.ixtatia.mbmobilesdk.service.fleet.remoteData

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.B2bApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFleetVehiclesResponse
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fleet.domain.FleetVehicleSearchResult
import com.ixtatia.mbmobilesdk.service.fleet.remoteData.mapper.ApiFleetVehiclesResponseMapper

internal class FleetRemoteDataSourceImpl(private val b2bApi: B2bApi) :
FleetRemoteDataSource {

    override suspend fun fetchVehiclesInFleet(
        companyId: String,
        fleetId: Int,
        lastKnownFin: String?,
        maxAmountOfVehicles: Int?,
        filter: String?
    ): AsyncResult<FleetVehicleSearchResult, ResponseError<RequestError>> {
        // The nullable paging and filter arguments are passed through as given.
        // maxAmountOfVehicles is sent as maxResults, and filter is sent as fleetFilter.
        return MappableRequestExecutor<ApiFleetVehiclesResponse, FleetVehicleSearchResult>(mapper = { ApiFleetVehiclesResponseMapper.mapToDomain(it) })
            .execute {
                b2bApi.getCompanyFleetVehicles(
                    companyId = companyId,
                    fleetId = fleetId,
                    maxResults = maxAmountOfVehicles,
                    lastKnownFin = lastKnownFin,
                    fleetFilter = filter
                )
            }.toAsyncResult()
    }

    override suspend fun createDriverAuthorization(
        companyId: String,
        fleetId: Int,
        finOrVin: String
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        // Only success or failure matters here, so the empty-body executor is used and the result
        // carries Unit.
        return EmptyResponseBodyExecutor().execute {
            b2bApi.createDriverAuthorization(
                finOrVin = finOrVin,
                companyId = companyId,
                fleetId = fleetId
            )
        }.toAsyncResult()
    }

    override suspend fun deleteDriverAuthorization(
        companyId: String,
        fleetId: Int,
        finOrVin: String
    ): AsyncResult<Unit, ResponseError<RequestError>> {
        // Follows the same pattern as createDriverAuthorization, but calls the delete endpoint.
        return EmptyResponseBodyExecutor().execute {
            b2bApi.deleteDriverAuthorization(
                finOrVin = finOrVin,
                companyId = companyId,
                fleetId = fleetId
            )
        }.toAsyncResult()
    }
}
