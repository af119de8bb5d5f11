package com.ixtatia.ris.enterprise.mymap.features.geofencing

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Every call returns a FutureTask that resolves either to its value or to a ResponseError.
 */
interface GeofencingApi {
    fun fetchAllFences(finOrVin: String?): FutureTask<List<Fence>, ResponseError<out RequestError>>

    fun createFence(fence: Fence, finOrVin: String?): FutureTask<Fence, ResponseError<out RequestError>>

    /**
     * Update and delete identify the fence by the Fence or its id alone, with no finOrVin.
     */
    fun updateFence(fence: Fence): FutureTask<Unit, ResponseError<out RequestError>>

    fun deleteFence(id: Int): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * Activation is set for one vehicle and one fence id.
     */
    fun activateFence(finOrVin: String?, fenceId: Int, isActive: Boolean): FutureTask<Unit, ResponseError<out RequestError>>

    fun fetchAllViolations(finOrVin: String?): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>>

    fun deleteViolation(finOrVin: String?, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>>

    fun deleteAllViolations(finOrVin: String?): FutureTask<Unit, ResponseError<out RequestError>>
}
