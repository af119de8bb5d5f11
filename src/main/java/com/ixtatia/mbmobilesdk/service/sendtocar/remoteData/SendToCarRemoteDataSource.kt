/*
 * Backend calls for send-to-car: fetching a vehicle's capabilities, and sending either one
 * destination or a whole route. Each call suspends and returns an AsyncResult holding either the
 * result or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPoi
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute

interface SendToCarRemoteDataSource {
    suspend fun fetchCapabilities(finOrVin: String): AsyncResult<SendToCarCapabilities, ResponseError<out RequestError>>
    /**
     * Takes one destination as its own model, while sendRoute takes a RouteType and a list of
     * waypoints.
     */
    suspend fun sendPoi(finOrVin: String, poi: SendToCarPoi): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun sendRoute(finOrVin: String, route: SendToCarRoute): AsyncResult<Unit, ResponseError<out RequestError>>
}
