/*
 * Declares the suspend calls for one vehicle's backend geofences and their violations, each keyed
 * by a FIN or VIN string. Every call returns an AsyncResult that holds either the value or a
 * ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation

/** The geofences the backend watches for a vehicle, and their violations. */
interface OffboardGeofenceRepository {
    suspend fun fetchFencesAwait(finOrVin: String): AsyncResult<List<Fence>, ResponseError<out RequestError>>
    suspend fun createFenceAwait(finOrVin: String, fence: Fence): AsyncResult<Fence, ResponseError<out RequestError>>
    /**
     * Fence.id is an Int? while the fence calls take a Long. A caller must therefore widen a
     * stored id, and a fence whose id is still null cannot be addressed by update, toggle or
     * delete.
     */
    suspend fun updateFenceAwait(finOrVin: String, id: Long, fence: Fence): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun toggleFenceAwait(finOrVin: String, id: Long, isActive: Boolean): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun deleteFenceAwait(finOrVin: String, id: Long): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun fetchAllViolationsAwait(finOrVin: String): AsyncResult<List<GeofenceViolation>, ResponseError<out RequestError>>
    suspend fun deleteAllViolationsAwait(finOrVin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * Violations are addressed by an Int, the same type as GeofenceViolation.id, so no conversion
     * is needed here.
     */
    suspend fun deleteViolationAwait(finOrVin: String, id: Int): AsyncResult<Unit, ResponseError<out RequestError>>
}
