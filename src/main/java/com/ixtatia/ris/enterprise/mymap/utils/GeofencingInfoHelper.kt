/*
 * Routes each geofence operation either to a MapDataHelper call or to MBCarKit's geofencing
 * service, depending on mapDataHelper.ums(). When ums() is true, the matching MapDataHelper method
 * supplies the task directly. Otherwise getUserToken refreshes the access token if required and
 * then runs the service call with it. Callers get a FutureTask either way and attach their
 * listeners to it.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.network.BaseRetrofitTask
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper

class GeofencingInfoHelper(private val mapDataHelper: MapDataHelper) {

    fun fetchAllFences(finOrVin: String): FutureTask<List<Fence>, ResponseError<out RequestError>> =
        if (mapDataHelper.ums()) {
            mapDataHelper.mgfal()
        } else {
            getUserToken {
                MBCarKit.geofencingService()
                    .fetchAllFences(it, finOrVin)
            }
        }

    fun activateFence(
        finOrVin: String,
        fenceId: Int,
        isActive: Boolean
    ) = when {
        mapDataHelper.ums() -> mapDataHelper.ugfa(fenceId, isActive)

        // With ums() false, an active flag calls activateVehicleFence and an inactive one calls
        // deleteVehicleFence for the same fenceId.
        isActive -> {
            getUserToken {
                MBCarKit.geofencingService()
                    .activateVehicleFence(it, finOrVin, fenceId)
            }
        }

        else -> {
            getUserToken {
                MBCarKit.geofencingService()
                    .deleteVehicleFence(it, finOrVin, fenceId)
            }
        }
    }

    /**
     * The service path identifies the fence by id alone, with no vehicle identifier.
     */
    fun deleteFence(id: Int) = if (mapDataHelper.ums()) mapDataHelper.dgfa(id) else {
        getUserToken {
            MBCarKit.geofencingService().deleteFence(it, id)
        }
    }

    fun createFence(fence: Fence, vin: String) = if (mapDataHelper.ums()) mapDataHelper.sgfa(fence) else {
        getUserToken {
            MBCarKit.geofencingService().createFence(it, fence, vin)
        }
    }

    fun updateFence(fence: Fence) = if (mapDataHelper.ums()) mapDataHelper.egfa(fence) else {
        // The service call needs the fence id, so a fence without one never reaches the network.
        fence.id?.let { id ->
            getUserToken {
                MBCarKit.geofencingService()
                    .updateFence(it, id, fence)
            }
        } ?: run {
            // Returns a task that has already failed with an empty request error, so the caller
            // still gets a FutureTask instead of null.
            MBLoggerKit.e("Fence id is null")
            TaskObject<Unit, ResponseError<out RequestError>>()
                .apply { fail(ResponseError.requestError(BaseRetrofitTask.EmptyRequestErrorImpl())) }
        }
    }

    fun fetchAllViolations(vinOrFin: String): FutureTask<List<GeofenceViolation>, ResponseError<out RequestError>> =
        if (mapDataHelper.ums()) {
            mapDataHelper.mgfv()
        } else {
            getUserToken {
                MBCarKit.geofencingService().fetchAllViolations(it, vinOrFin)
            }
        }

    /**
     * id picks one violation to delete; deleteAllViolations below clears all of them for the
     * vehicle.
     */
    fun deleteViolations(vinOrFin: String, id: Int) = if (mapDataHelper.ums()) {
        mapDataHelper.dgfv(id)
    } else {
        getUserToken {
            MBCarKit.geofencingService().deleteViolation(it, vinOrFin, id)
        }
    }

    fun deleteAllViolations(vinOrFin: String) = if (mapDataHelper.ums()) {
        mapDataHelper.dagv()
    } else {
        getUserToken {
            MBCarKit.geofencingService().deleteAllViolations(it, vinOrFin)
        }
    }


    /**
     * Wraps any token-dependent service call in one result task. That task is returned at once and
     * settled only after the token step and then the inner call finish.
     */
    private fun <T> getUserToken(task: (accessToken: String) -> FutureTask<T, ResponseError<out RequestError>>): FutureTask<T, ResponseError<out RequestError>> {
        val resultTask = TaskObject<T, ResponseError<out RequestError>>()
        // The service call is built only inside this completion, so it always receives the freshly
        // refreshed access token.
        MBIngressKit.refreshTokenIfRequired().onComplete { token ->
            task(token.accessToken)
                .onComplete {
                    resultTask.complete(it)
                }.onFailure {
                    resultTask.fail(it)
                }
        }.onFailure {
            MBLoggerKit.e("Token couldn't be refreshed/fetched: $it")
            // The token error is only logged. Callers see a generic empty request error, not the
            // refresh failure itself.
            resultTask.fail(ResponseError.requestError(BaseRetrofitTask.EmptyRequestErrorImpl()))
        }

        return resultTask
    }
}
