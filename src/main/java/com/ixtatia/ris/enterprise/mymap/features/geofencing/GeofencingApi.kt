package com.ixtatia.ris.enterprise.mymap.features.geofencing

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation

/**
 * Every call suspends until it returns its value or an error as an MBResult.
 */
interface GeofencingApi {
    suspend fun fetchAllFences(finOrVin: String): MBResult<List<Fence>>

    suspend fun createFence(fence: Fence, finOrVin: String): MBResult<Fence>

    /**
     * Update and delete name the vehicle and the fence or its id.
     */
    suspend fun updateFence(finOrVin: String, fence: Fence): MBResult<Unit>

    suspend fun deleteFence(finOrVin: String, id: Int): MBResult<Unit>

    /**
     * Activation is set for one vehicle and one fence id.
     */
    suspend fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean): MBResult<Unit>

    suspend fun fetchAllViolations(finOrVin: String): MBResult<List<GeofenceViolation>>

    suspend fun deleteViolation(finOrVin: String, fenceId: Int): MBResult<Unit>

    suspend fun deleteAllViolations(finOrVin: String): MBResult<Unit>
}
