/*
 * Fetches "Send to Car" capabilities for a vehicle from the remote data source, caches them
 * locally under the FIN/VIN, and serves the cached copy when a request fails. A cache event
 * subscription set up at construction removes the stored capabilities of deleted vehicles. Route
 * sending goes straight to the remote client with no caching.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar

import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource
import com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.SendToCarRemoteDataSource

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SendToCarRepositoryImpl @Inject constructor(
    internal val sendToCarLocalDataSource: SendToCarLocalDataSource,
    private val client: SendToCarRemoteDataSource,
    eventConsumer: EventConsumer,
    private val dispatcher: CoroutineDispatcher
) : SendToCarRepository {

    init {
        // Registered in the constructor, so the handler is active from the moment the repository
        // is created.
        eventConsumer.subscribeToEventsOfType(CacheEvent.CachedVehiclesDeleted::class.java, ::onCachedVehiclesDeleted)
    }

    @ObservesEvents
    internal suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        // Deletes the stored capabilities of each vehicle ID in the event; an empty list deletes
        // nothing.
        event.vehicleIds.forEach { vehicleId -> sendToCarLocalDataSource.deleteCapabilities(vehicleId) }
    }

    /**
     * The remote call, cache write and cache read all run on the injected dispatcher.
     */
    override suspend fun fetchCapabilitiesAwait(finOrVin: String): AsyncResult<SendToCarCapabilities, ResponseError<out RequestError>> = withContext(dispatcher) {
        client.fetchCapabilities(finOrVin)
            .mapSuccessResult { capabilities ->
                sendToCarLocalDataSource.saveCapabilities(finOrVin, capabilities)
                // The same finOrVin key is read by the error fallback below, so a later failed
                // request for this vehicle returns these capabilities.
                AsyncResult.Success(capabilities)
            }
            // Fall back to the locally cached capabilities if the request failed.
            .mapErrorResult { error ->
                sendToCarLocalDataSource.readCapabilities(finOrVin)?.let { capabilities -> AsyncResult.Success(capabilities) } ?: AsyncResult.Error(error)
            }
    }

    /**
     * Runs on the caller's context rather than the injected dispatcher, and reads and writes no
     * cached data.
     */
    override suspend fun sendRouteUncheckedAwait(finOrVin: String, route: SendToCarRoute) = client.sendRoute(finOrVin, route)
}
