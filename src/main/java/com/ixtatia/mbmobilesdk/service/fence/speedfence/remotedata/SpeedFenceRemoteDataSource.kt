/*
 * Declares the internal remote-side counterpart of the speed fence operations. It has the same
 * five suspend signatures and result types as SpeedFenceRepository, so a repository implementation
 * can forward each call unchanged.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolation

internal interface SpeedFenceRemoteDataSource {
    suspend fun fetchSpeedFencesAwait(finOrVin: String): AsyncResult<List<SpeedFence>, ResponseError<RequestError>>
    /**
     * The empty-list default applies when this method is called through the interface type.
     * Overriding implementations inherit it and may not declare a default of their own.
     */
    suspend fun deleteSpeedFenceViolationsAwait(finOrVin: String, ids: List<Int> = emptyList()): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun updateSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>)
    : AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun createSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>)
    : AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun fetchSpeedFenceViolationsAwait(finOrVin: String)
    : AsyncResult<List<SpeedFenceViolation>, ResponseError<RequestError>>
}
