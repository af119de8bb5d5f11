/*
 * Routes each geofencing operation to one of two backends: when mapDataHelper.ums() returns true,
 * a mapDataHelper method serves the call, and otherwise the matching OffBoardRepo call runs for
 * the given FIN or VIN. Each method checks ums() again, so the backend can change between calls.
 * Every path returns an MBResult, so callers handle both backends the same way. In the
 * mapDataHelper branch, the finOrVin or vin argument is never used.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.utils

import com.ixtatia.mbmobilesdk.network.rest.error.EmptyRequestErrorImpl
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.OffBoardRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.delay

class GeofencingInfoHelper(private val mapDataHelper: MapDataHelper) {

    suspend fun fetchAllFences(finOrVin: String): MBResult<List<Fence>> {
        return if (mapDataHelper.ums()) {
            // Only the mapDataHelper path of the fence list waits one second before returning. The
            // delay suspends the coroutine and does not block the thread.
            delay(1000)
            mapDataHelper.mgfal()
        } else {
            OffBoardRepo.fetchAllFences(finOrVin)
        }
    }

    suspend fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean): MBResult<Unit> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.ugfa(fenceId, isActive)
        } else {
            OffBoardRepo.activateVehicleFence(finOrVin, fenceId, isActive)
        }
    }

    suspend fun deleteFence(finOrVin: String, fenceId: Int): MBResult<Unit> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.dgfa(fenceId)
        } else {
            OffBoardRepo.deleteFence(finOrVin, fenceId)
        }
    }

    /**
     * Unlike the other methods, this one takes the fence first and the VIN second, and it returns
     * the created Fence instead of Unit.
     */
    suspend fun createFence(fence: Fence, vin: String): MBResult<Fence> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.sgfa(fence)
        } else {
            OffBoardRepo.createFence(fence, vin)
        }
    }

    suspend fun updateFence(finOrVin: String, fence: Fence): MBResult<Unit> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.egfa(fence)
        } else {
            // The remote update needs the fence id. With a null id no request is sent: the method
            // logs an error and returns an MBResult.Error that carries an IllegalStateException
            // and an empty request error.
            fence.id?.let { OffBoardRepo.updateFence(finOrVin, it, fence) }
                ?: run {
                    MyStarLogger.e("Fence id is null")
                    MBResult.Error(
                        IllegalStateException(),
                        ResponseError.requestError(EmptyRequestErrorImpl())
                    )
                }
        }
    }

    suspend fun fetchAllViolations(finOrVin: String): MBResult<List<GeofenceViolation>> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.mgfv()
        } else {
            OffBoardRepo.fetchAllViolations(finOrVin)
        }
    }

    suspend fun deleteViolations(finOrVin: String, id: Int): MBResult<Unit> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.dgfv(id)
        } else {
            OffBoardRepo.deleteViolation(finOrVin, id)
        }
    }

    suspend fun deleteAllViolations(finOrVin: String): MBResult<Unit> {
        return if (mapDataHelper.ums()) {
            mapDataHelper.dagv()
        } else {
            OffBoardRepo.deleteAllViolations(finOrVin)
        }
    }

}
