/*
 * Implements GeofencingApi by forwarding each call, with the same arguments, to
 * GeofencingInfoHelper. The repository holds no state and adds no mapping, caching or retry of its
 * own. Each suspend method's return type is inferred from the helper call, so callers get exactly
 * the helper's result.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.networking

import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingInfoHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation

class GeofencingRepository(
    private val geofencingInfoHelper: GeofencingInfoHelper
) : GeofencingApi {
    override suspend fun fetchAllFences(finOrVin: String) = geofencingInfoHelper.fetchAllFences(finOrVin)
    override suspend fun createFence(fence: Fence, finOrVin: String) = geofencingInfoHelper.createFence(fence, finOrVin)
    override suspend fun updateFence(finOrVin: String, fence: Fence) = geofencingInfoHelper.updateFence(finOrVin, fence)
    override suspend fun deleteFence(finOrVin: String, id: Int) = geofencingInfoHelper.deleteFence(finOrVin, id)
    override suspend fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean) =
        geofencingInfoHelper.activateFence(finOrVin, fenceId, isActive)

    override suspend fun fetchAllViolations(finOrVin: String) = geofencingInfoHelper.fetchAllViolations(finOrVin)
    /**
     * The single-violation call is routed to the helper's deleteViolations, passing the fence id
     * through as given.
     */
    override suspend fun deleteViolation(finOrVin: String, fenceId: Int) =
        geofencingInfoHelper.deleteViolations(finOrVin, fenceId)

    override suspend fun deleteAllViolations(finOrVin: String) = geofencingInfoHelper.deleteAllViolations(finOrVin)
}
