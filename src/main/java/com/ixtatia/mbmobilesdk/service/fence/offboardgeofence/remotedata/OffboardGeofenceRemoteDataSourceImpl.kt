/*
 * Adapts the generated geofencing REST clients to the SDK's fence and violation domain models.
 * Each suspend method wraps a single API call in a request executor and converts the outcome with
 * toAsyncResult, so callers get an AsyncResult holding either a value or a ResponseError. Calls
 * whose response body isn't read use EmptyResponseBodyExecutor and yield Unit, while calls
 * returning data use MappableRequestExecutor with a lambda that maps the API model to the domain
 * model. Fence operations go through apiV2 and violation operations go through api.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.GeofencingApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.GeofencingV2Api
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiToggleFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.apitodomain.FenceMapper
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.apitodomain.GeofenceViolationMapper
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.domaintoapi.ApiBasicFenceMapper

/**
 * Only the two clients are held as state, so the methods don't depend on the order in which they
 * are called.
 */
class OffboardGeofenceRemoteDataSourceImpl(
    private val api: GeofencingApi,
    private val apiV2: GeofencingV2Api
) : OffboardGeofenceRemoteDataSource {

    override suspend fun updateFenceAwait(
        finOrVin: String,
        id: Long,
        fence: Fence
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        // ApiBasicFenceMapper builds the request body from the domain fence, and success is
        // reported as Unit because no response content is mapped.
        return EmptyResponseBodyExecutor().execute {
            apiV2.updateFenceByIdV2(
                finOrVin = finOrVin,
                fenceId = id,
                body = ApiBasicFenceMapper.mapToApi(fence)
            )
        }.toAsyncResult()
    }

    override suspend fun fetchFencesAwait(
        finOrVin: String
    ): AsyncResult<List<Fence>, ResponseError<out RequestError>> {
        // Mapping runs element by element with map, so an empty list from the server becomes an
        // empty domain list and the server's order is kept.
        return MappableRequestExecutor<List<ApiFence>, List<Fence>> { listApiFence -> listApiFence.map { FenceMapper.mapToDomain(it) } }
            .execute {
                apiV2.getFencesV2(finOrVin = finOrVin)
            }.toAsyncResult()
    }

    override suspend fun createFenceAwait(
        finOrVin: String,
        fence: Fence
    ): AsyncResult<Fence, ResponseError<out RequestError>> {
        // The fence mapped from the server's response is returned, not the argument passed in, so
        // the caller sees the fence as the server returned it.
        return MappableRequestExecutor<ApiFence, Fence> { FenceMapper.mapToDomain(it) }
            .execute {
                apiV2.createFenceV2(
                    finOrVin = finOrVin,
                    body = ApiBasicFenceMapper.mapToApi(fence)
                )
            }.toAsyncResult()
    }

    override suspend fun toggleFenceAwait(
        finOrVin: String,
        id: Long,
        isActive: Boolean
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            // Only the active flag is sent in ApiToggleFence, not the fence body.
            apiV2.toggleFence(finOrVin = finOrVin, fenceId = id, body = ApiToggleFence(isActive))
        }.toAsyncResult()
    }

    override suspend fun deleteFenceAwait(
        finOrVin: String,
        id: Long
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            apiV2.deleteFenceByIdV2(finOrVin = finOrVin, fenceId = id)
        }.toAsyncResult()
    }

    override suspend fun fetchAllViolationsAwait(vin: String): AsyncResult<List<GeofenceViolation>, ResponseError<out RequestError>> {
        // Each ApiViolation is converted on its own by GeofenceViolationMapper, keeping the list's
        // order and size.
        return MappableRequestExecutor<List<ApiViolation>, List<GeofenceViolation>> { listApiGeofenceViolations ->
            listApiGeofenceViolations.map {
                GeofenceViolationMapper.mapToDomain(
                    it
                )
            }
        }
            .execute {
                // The vin parameter is passed as finOrVin, so either identifier form the endpoint
                // accepts can be given here.
                api.getViolationsForVehicle(finOrVin = vin)
            }.toAsyncResult()
    }

    override suspend fun deleteAllViolationsAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            // This removes all of the vehicle's violations in one request, unlike
            // deleteViolationAwait, which removes one by its id.
            api.deleteViolationsForVehicle(finOrVin = vin)
        }.toAsyncResult()
    }

    override suspend fun deleteViolationAwait(vin: String, id: Int): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            // The generated call takes the id as text, so the Int is sent as its decimal string,
            // for example 42 becomes "42".
            api.deleteViolation(finOrVin = vin, id = "$id")
        }.toAsyncResult()
    }
}
