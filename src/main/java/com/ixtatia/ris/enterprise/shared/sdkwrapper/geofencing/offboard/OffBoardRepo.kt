/*
 * Exposes the off-board geofence operations as suspend functions. Each one packs its arguments
 * into a matching block object and passes it to doInBackground, inherited from BaseRepo, returning
 * that call's MBResult unchanged. The repo is a singleton with no fields of its own, so it keeps
 * no state between calls.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation

object OffBoardRepo : BaseRepo {

    suspend fun fetchAllFences(finOrVin:String): MBResult<List<Fence>> =
        doInBackground(
            FetchAllFencesBlock(
                finOrVin
            )
        )

    /**
     * This method takes the fence first, but CreateFenceBlock receives vin first, so callers must
     * follow this method's parameter order, not the block's.
     */
    suspend fun createFence(fence: Fence, vin: String): MBResult<Fence> =
        doInBackground(
            CreateFenceBlock(
                vin,
                fence
            )
        )

    /**
     * The id argument names the fence to update. The fence's own id field is passed along as well,
     * and nothing here checks that the two match.
     */
    suspend fun updateFence(vin: String, id: Int, fence: Fence): MBResult<Unit> =
        doInBackground(
            UpdateFenceBlock(
                vin,
                id,
                fence
            )
        )

    suspend fun deleteFence(vin: String, id: Int): MBResult<Unit> =
        doInBackground(
            DeleteFenceBlock(
                vin,
                id
            )
        )

    suspend fun activateVehicleFence(vin: String, id: Int, isActive: Boolean): MBResult<Unit> =
        doInBackground(
            ActivateVehicleFenceBlock(
                vin,
                id,
                isActive
            )
        )

    suspend fun fetchAllViolations(vin: String): MBResult<List<GeofenceViolation>> =
        doInBackground(
            FetchAllViolationsBlock(
                vin
            )
        )

    suspend fun deleteAllViolations(vin: String): MBResult<Unit> = doInBackground(
        DeleteAllViolationsBlock(
            vin
        )
    )

    suspend fun deleteViolation(vin: String, id: Int): MBResult<Unit> =
        doInBackground(
            DeleteViolationBlock(
                vin,
                id
            )
        )
}
