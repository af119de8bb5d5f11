/*
 * Runs the speed fence calls of the generated SpeedfencesApi and turns each one into an
 * AsyncResult. Calls whose response has a body use a MappableRequestExecutor, given a lambda that
 * maps the Api list to domain objects with SpeedFenceMapper. Calls without a body use
 * EmptyResponseBodyExecutor. In every method the request lambda goes to execute, and the outcome
 * is converted by toAsyncResult.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.apis.SpeedfencesApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFenceViolation
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolation

internal class SpeedFenceRemoteDataSourceImpl(private val api: SpeedfencesApi) : SpeedFenceRemoteDataSource {

    override suspend fun fetchSpeedFencesAwait(finOrVin: String) =
        MappableRequestExecutor<List<ApiSpeedFence>, List<SpeedFence>> { fences -> fences.map(SpeedFenceMapper::mapToDomain) }
            .execute { api.getSpeedFences(finOrVin) }
            .toAsyncResult()

    /**
     * An empty ids list is sent as null. For example, emptyList() becomes null, while listOf(3, 7)
     * is sent unchanged.
     */
    override suspend fun deleteSpeedFenceViolationsAwait(finOrVin: String, ids: List<Int>) =
        EmptyResponseBodyExecutor().execute { api.deleteSpeedFenceViolations(finOrVin, ids.ifEmpty { null }) }.toAsyncResult()

    /**
     * Each fence is mapped with SpeedFenceMapper.mapToApi, and the whole list goes out in one
     * request without syncStatus or operation.
     */
    override suspend fun updateSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>) =
        EmptyResponseBodyExecutor().execute { api.updateSpeedFences(finOrVin, speedFences.map(SpeedFenceMapper::mapToApi)) }.toAsyncResult()

    /**
     * The same mapped body as the update call, sent to createSpeedFences instead.
     */
    override suspend fun createSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>) =
        EmptyResponseBodyExecutor().execute { api.createSpeedFences(finOrVin, speedFences.map(SpeedFenceMapper::mapToApi)) }.toAsyncResult()

    override suspend fun fetchSpeedFenceViolationsAwait(finOrVin: String) =
        MappableRequestExecutor<List<ApiSpeedFenceViolation>, List<SpeedFenceViolation>> { violations ->
            violations.map(SpeedFenceMapper::mapToDomain)
        }.execute { api.getSpeedFenceViolations(finOrVin) }.toAsyncResult()
}
