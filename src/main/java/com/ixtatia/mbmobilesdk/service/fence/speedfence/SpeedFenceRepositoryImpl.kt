/*
 * Implements SpeedFenceRepository by passing each of its five calls, arguments unchanged, to the
 * injected SpeedFenceRemoteDataSource. It returns that AsyncResult as it is.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence

import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata.SpeedFenceRemoteDataSource
import javax.inject.Inject

/** Speed fences are not stored on the phone; every call goes to the backend. */
internal class SpeedFenceRepositoryImpl @Inject constructor(
    private val remoteDataSource: SpeedFenceRemoteDataSource
) : SpeedFenceRepository {
    override suspend fun fetchSpeedFencesAwait(finOrVin: String) = remoteDataSource.fetchSpeedFencesAwait(finOrVin)
    /**
     * An empty ids list is forwarded as it is. SpeedFenceRemoteDataSourceImpl turns it into null
     * before the request.
     */
    override suspend fun deleteSpeedFenceViolationsAwait(finOrVin: String, ids: List<Int>) =
        remoteDataSource.deleteSpeedFenceViolationsAwait(finOrVin, ids)
    /**
     * The whole list is forwarded at once; SpeedFenceRemoteDataSourceImpl sends it in a single
     * request.
     */
    override suspend fun updateSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>) =
        remoteDataSource.updateSpeedFencesAwait(finOrVin, speedFences)
    override suspend fun createSpeedFencesAwait(finOrVin: String, speedFences: List<SpeedFence>) =
        remoteDataSource.createSpeedFencesAwait(finOrVin, speedFences)
    override suspend fun fetchSpeedFenceViolationsAwait(finOrVin: String) = remoteDataSource.fetchSpeedFenceViolationsAwait(finOrVin)
}
