/*
 * The backend side of the offboard geofence calls. It has the same eight suspend signatures as
 * OffboardGeofenceRepository, and each returns an AsyncResult with a domain value or a
 * ResponseError. Any change to a signature has to be matched in both interfaces.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation

interface OffboardGeofenceRemoteDataSource {
    suspend fun updateFenceAwait(finOrVin: String, id: Long, fence: Fence): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun fetchFencesAwait(finOrVin: String): AsyncResult<List<Fence>, ResponseError<out RequestError>>
    suspend fun createFenceAwait(finOrVin: String, fence: Fence): AsyncResult<Fence, ResponseError<out RequestError>>
    suspend fun toggleFenceAwait(finOrVin: String, id: Long, isActive: Boolean): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun deleteFenceAwait(finOrVin: String, id: Long): AsyncResult<Unit, ResponseError<out RequestError>>
    /**
     * The violation calls name their vehicle parameter vin, while the fence calls say finOrVin.
     * Both are plain Strings.
     */
    suspend fun fetchAllViolationsAwait(vin: String): AsyncResult<List<GeofenceViolation>, ResponseError<out RequestError>>
    suspend fun deleteAllViolationsAwait(vin: String): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun deleteViolationAwait(vin: String, id: Int): AsyncResult<Unit, ResponseError<out RequestError>>
}
