/*
 * Exposes send-to-car operations as suspending calls that return MBResult. Each call runs inside
 * doInBackground and turns the SDK's AsyncResult into MBResult.Success, or into an error result
 * through getError. fetchCapabilities rebuilds the SDK capabilities using the wrapper's own enums.
 * sendPoi and sendRoute both end in the same sendRouteUncheckedAwait call; sendPoi first turns its
 * POI into a route with one waypoint.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPoi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute
internal object SendToCarRepo : BaseRepo {

    /**
     * Maps each SDK constant by name, so SDK SINGLE_POI_BACKEND becomes
     * SendToCarCapability.SINGLE_POI_BACKEND. valueOf throws IllegalArgumentException if the SDK
     * returns a name that the wrapper enum lacks.
     */
    suspend fun fetchCapabilities(finOrVin: String): MBResult<SendToCarCapabilities> = doInBackground {
        when (val result = sendToCarRepository().fetchCapabilitiesAwait(finOrVin)) {
            is AsyncResult.Success -> MBResult.Success(
                SendToCarCapabilities(
                    capabilities = result.value.capabilities.map { SendToCarCapability.valueOf(it.name) },
                    preconditions = result.value.preconditions.map { SendToCarPrecondition.valueOf(it.name) }
                )
            )
            is AsyncResult.Error -> getError(result.error)
        }
    }

    suspend fun sendPoi(
        finOrVin: String,
        poi: SendToCarPoi,
    ): MBResult<Unit> = doInBackground {
        // The route comes from mapSendToCarRoute, so it always has type SINGLE_POI and exactly one
        // waypoint.
        when (
            val result = sendToCarRepository().sendRouteUncheckedAwait(
                finOrVin = finOrVin,
                route = poi.mapSendToCarRoute()
            )
        ) {
            is AsyncResult.Success -> MBResult.Success(result.value)
            is AsyncResult.Error -> getError(result.error)
        }
    }

    suspend fun sendRoute(
        finOrVin: String,
        route: SendToCarRoute,
    ): MBResult<Unit> = doInBackground {
        when (
            val result = sendToCarRepository().sendRouteUncheckedAwait(
                finOrVin = finOrVin,
                route = route,
            )
        ) {
            is AsyncResult.Success -> MBResult.Success(result.value)
            is AsyncResult.Error -> getError(result.error)
        }
    }
}
