/*
 * Serves vehicle capabilities as a flow that merges locally stored data with the latest remote
 * fetch result, and refreshes from remote when cache events arrive. Each remote fetch saves a
 * success locally, logs a failure, and then publishes the result to one state flow that every flow
 * returned by getDeviceCapabilities combines with. That state flow is not keyed by vehicle, so it
 * holds whichever vehicle's result was fetched last. Event subscriptions are registered in the
 * constructor.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.combineWithDataResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.areDataResultsEquivalent
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.VehicleCapabilitiesRemoteDataSource
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout

internal class VehicleCapabilitiesRepositoryImpl(
    private val remoteDataSource: VehicleCapabilitiesRemoteDataSource,
    private val localDataSource: VehicleCapabilitiesLocalDataSource,
    eventConsumer: EventConsumer,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
) : VehicleCapabilitiesRepositoryInternal {
    /**
     * Null until the first remote fetch completes, so combined flows can emit before any remote
     * result exists.
     */
    private val latestRemoteCapabilitiesResult =
        MutableStateFlow<AsyncResult<Capabilities, ResponseError<RequestError>>?>(null)

    /**
     * Refresh and VehicleSelectionChanged events share one handler, so both trigger a fetch for
     * the currently selected vehicle.
     */
    init {
        eventConsumer.subscribeToEventsOfType(
            CacheEvent.Refresh::class.java,
            handler = ::onRefreshCache,
        )
        eventConsumer.subscribeToEventsOfType(
            CacheEvent.VehicleSelectionChanged::class.java,
            handler = ::onRefreshCache,
        )
        eventConsumer.subscribeToEventsOfType(
            CacheEvent.CachedVehiclesDeleted::class.java,
            handler = ::onCachedVehiclesDeleted,
        )
    }

    /**
     * combine emits once both sources have emitted and again whenever either changes; consecutive
     * results judged equivalent by areDataResultsEquivalent are dropped.
     */
    override fun getDeviceCapabilities(finOrVin: String): Flow<DataResult<Capabilities, DataError>> =
        localDataSource
            .readAsFlow(finOrVin)
            .combine(latestRemoteCapabilitiesResult, combineWithDataResult())
            .distinctUntilChanged(areDataResultsEquivalent)

    /**
     * The result is emitted to the shared state only after the save or log step has run.
     */
    private suspend fun fetchDeviceCapabilitiesFromRemote(finOrVin: String): AsyncResult<Capabilities, ResponseError<RequestError>> =
        remoteDataSource
            .fetchDeviceCapabilities(finOrVin)
            .onSuccessContinue { localDataSource.save(finOrVin, it) }
            .onFailureContinue { MBLoggerKit.d("Fetch device capabilities with an error: $it") }
            .also { latestRemoteCapabilitiesResult.emit(it) }

    /**
     * The fetched result is discarded here; callers see it through getDeviceCapabilities.
     */
    override suspend fun refreshDeviceCapabilitiesCache(finOrVin: String) {
        fetchDeviceCapabilitiesFromRemote(finOrVin)
    }

    @ObservesEvents
    suspend fun onRefreshCache(event: CacheEvent) {
        MBLoggerKit.d("Refresh cache for vehicle capabilities after ${event::class.qualifiedName}", "CacheRefresh")
        // Waits for a selected vehicle id, then refreshes its capabilities from remote.
        withTimeout(timeMillis = SELECTED_VEHICLE_CHANGED_TIMEOUT) {
            // If the flow completes without a non-null id, firstOrNull returns null and no fetch
            // happens.
            vehicleSelectionInteractor.selectedVehicleId.firstOrNull { it != null }?.let {
                fetchDeviceCapabilitiesFromRemote(it)
            }
        }
    }

    @ObservesEvents
    suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        // Deletes run one after another; an empty list deletes nothing.
        event.vehicleIds.forEach { localDataSource.deleteByVin(it) }
    }

    private companion object {
        /**
         * 30 seconds, converted to 30000 milliseconds for withTimeout.
         */
        val SELECTED_VEHICLE_CHANGED_TIMEOUT = 30.seconds.inWholeMilliseconds
    }
}
