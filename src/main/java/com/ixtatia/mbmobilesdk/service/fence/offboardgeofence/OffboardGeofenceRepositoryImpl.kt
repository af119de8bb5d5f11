/*
 * Implements the offboard geofence repository by handing each call, with its arguments unchanged,
 * to the remote data source and returning that result. Fences are addressed by a Long id and
 * violations by an Int id. Every call is scoped to one vehicle through finOrVin.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.OffboardGeofenceRemoteDataSource
import javax.inject.Inject

/** Fences are not stored on the phone; every call goes to the backend. */
internal class OffboardGeofenceRepositoryImpl @Inject constructor(
    private val remoteDataSource: OffboardGeofenceRemoteDataSource
) : OffboardGeofenceRepository {
    /**
     * Return types are inferred from the remote data source and must fit the repository's declared
     * types.
     */
    override suspend fun fetchFencesAwait(finOrVin: String) = remoteDataSource.fetchFencesAwait(finOrVin)
    override suspend fun createFenceAwait(finOrVin: String, fence: Fence) = remoteDataSource.createFenceAwait(finOrVin, fence)
    override suspend fun updateFenceAwait(finOrVin: String, id: Long, fence: Fence) = remoteDataSource.updateFenceAwait(finOrVin, id, fence)
    /**
     * isActive is forwarded as given; the fence's current state is not read first.
     */
    override suspend fun toggleFenceAwait(finOrVin: String, id: Long, isActive: Boolean) =
        remoteDataSource.toggleFenceAwait(finOrVin, id, isActive)
    override suspend fun deleteFenceAwait(finOrVin: String, id: Long) = remoteDataSource.deleteFenceAwait(finOrVin, id)
    override suspend fun fetchAllViolationsAwait(finOrVin: String) = remoteDataSource.fetchAllViolationsAwait(finOrVin)
    override suspend fun deleteAllViolationsAwait(finOrVin: String) = remoteDataSource.deleteAllViolationsAwait(finOrVin)
    override suspend fun deleteViolationAwait(finOrVin: String, id: Int) = remoteDataSource.deleteViolationAwait(finOrVin, id)
}
