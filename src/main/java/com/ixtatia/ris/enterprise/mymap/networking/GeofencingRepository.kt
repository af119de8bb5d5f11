/*
 * Implements GeofencingApi by passing every call, with its arguments unchanged, to
 * GeofencingInfoHelper. It adds no caching, validation or mapping of results. Each method returns
 * the helper's FutureTask, which resolves either to the value or to a ResponseError. Fences and
 * violations are addressed by a vehicle identifier string, and single fences also by an integer
 * id.
 */
package com.ixtatia.ris.enterprise.mymap.networking

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingInfoHelper

/**
 * The helper carries out every request; this class holds no other state.
 */
class GeofencingRepository(
    private val geofencingInfoHelper: GeofencingInfoHelper
) : GeofencingApi {

    override fun fetchAllFences(finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>> =
        geofencingInfoHelper.fetchAllFences(finOrVin)

    override fun createFence(fence: Fence, finOrVin: String): FutureTask<Fence, ResponseError<out RequestError>> =
        geofencingInfoHelper.createFence(fence, finOrVin)

    /**
     * Update and delete identify the fence by the fence itself or by its id alone, with no vehicle
     * identifier.
     */
    override fun updateFence(fence: Fence): FutureTask<Unit, ResponseError<out RequestError>> =
        geofencingInfoHelper.updateFence(fence)

    override fun deleteFence(id: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        geofencingInfoHelper.deleteFence(id)

    /**
     * One call both activates and deactivates, depending on isActive.
     */
    override fun activateFence(finOrVin: String, fenceId: Int, isActive: Boolean): FutureTask<Unit, ResponseError<out RequestError>> =
        geofencingInfoHelper.activateFence(finOrVin, fenceId, isActive)

    override fun fetchAllViolations(finOrVin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>> =
        geofencingInfoHelper.fetchAllViolations(finOrVin)

    /**
     * Forwards to the plural deleteViolations, which removes the violations of one fence for the
     * given vehicle.
     */
    override fun deleteViolation(finOrVin: String, fenceId: Int): FutureTask<Unit, ResponseError<out RequestError>> =
        geofencingInfoHelper.deleteViolations(finOrVin, fenceId)

    override fun deleteAllViolations(finOrVin: String): FutureTask<Unit, ResponseError<out RequestError>> =
        geofencingInfoHelper.deleteAllViolations(finOrVin)
}
