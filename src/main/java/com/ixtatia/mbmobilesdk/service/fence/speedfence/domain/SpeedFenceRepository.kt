/*
 * Declares the domain contract for the speed fences of one vehicle, which is identified by a FIN
 * or VIN string. Callers can fetch, create and update fences, and fetch and delete their
 * violations. Every call suspends and returns an AsyncResult that holds either the value or a
 * ResponseError wrapping a RequestError.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolation

interface SpeedFenceRepository {
    suspend fun fetchSpeedFencesAwait(finOrVin: String): AsyncResult<List<SpeedFence>, ResponseError<RequestError>>
    /**
     * Callers may leave out ids, and an empty list is then passed to the implementation.
     */
    suspend fun deleteSpeedFenceViolationsAwait(finOrVin: String, ids: List<Int> = emptyList()): AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun updateSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>)
    : AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun createSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>)
    : AsyncResult<Unit, ResponseError<RequestError>>
    suspend fun fetchSpeedFenceViolationsAwait(finOrVin: String)
    : AsyncResult<List<SpeedFenceViolation>, ResponseError<RequestError>>
}
