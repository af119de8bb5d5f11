/*
 * A repository that keeps a local cache of vehicles and fleets, refreshes it from the remote
 * source, and serves it as flows. Getters combine the two local flows into one Vehicles value,
 * then attach the latest remote fetch result held in latestRemoteVehiclesResult. The init block
 * subscribes to backend push and cache events; push events are acknowledged and then trigger a
 * refresh, and a reset clears the stored remote result. A successful fetch replaces the cache,
 * publishes the ids of vehicles that disappeared and clears the selection if it is one of them.
 * The remaining calls pass straight through to the remote data source.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.EventPublisher
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.combineWithDataResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.areDataResultsEquivalent
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.tracking.VehicleInfoTrackingEvent
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation
import com.ixtatia.mbmobilesdk.utils.extensions.firstOrElse

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp

class VehicleInfoRepositoryImpl @Inject constructor(
    private val vehicleInfoLocalDataSource: VehicleInfoLocalDataSource,
    private val fleetLocalDataSource: FleetLocalDataSource,
    private val vehicleInfoRemoteDataSource: VehicleInfoRemoteDataSource,
    private val eventPublisher: EventPublisher,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val eventConsumer: EventConsumer
) : VehicleInfoRepository {
    /**
     * Stays null until createVehiclesFlowAndEmit first runs; after that, each call replaces its
     * value.
     */
    private var vehiclesFlow: MutableStateFlow<Vehicles>? = null
    /**
     * Null means no refresh has finished since construction or since the last reset. Only
     * refreshVehicleCache sets a non-null value; fetchVehiclesAwait never writes it. Each cache
     * emission in getVehicles and getVehicle is paired with this value through
     * combineWithDataResult.
     */
    private val latestRemoteVehiclesResult: MutableStateFlow<AsyncResult<Vehicles, ResponseError<out RequestError>>?> =
        MutableStateFlow(null)

    /**
     * Subscriptions are made at construction, so pushes and cache events are handled even if no
     * getter has been collected yet.
     */
    init {
        eventConsumer.subscribeToEventsOfType(BackendPushEvent.VehicleAuthUpdatedEvent::class.java, this::onVehicleAuthUpdatedEvent)
        eventConsumer.subscribeToEventsOfType(BackendPushEvent.VehiclesUpdatedEvent::class.java, this::onVehiclesUpdatedEvent)
        eventConsumer.subscribeToEventsOfType(CacheEvent.Refresh::class.java, this::onRefreshCache)
        eventConsumer.subscribeToEventsOfType(CacheEvent.Reset::class.java) { onResetCache() }
    }

    /**
     * Each emission of either local flow rebuilds Vehicles. For example, vehicles A (no fleet), B
     * (fleet f1) and C (fleet f2), with fleets f1 and f3, give standalone [A] and fleets f1=[B],
     * f3=[]. C is dropped because no fleet f2 exists. Consecutive results that
     * areDataResultsEquivalent treats as equal are emitted once.
     */
    override fun getVehicles(): Flow<DataResult<Vehicles, DataError>> =
        vehicleInfoLocalDataSource.readVehiclesAsFlow()
            .combine(fleetLocalDataSource.readFleetsAsFlow()) { vehicles: List<VehicleInfo>, fleets: List<Fleet> ->
                val vehiclesMappedToFleetIds = vehicles.groupBy { it.fleetId }
                // A fleet whose id matches no vehicle gets an empty list, not null.
                val fleetsWithVehicles = fleets.map { it.copy(vehicles = vehiclesMappedToFleetIds[it.fleetId] ?: emptyList()) }
                // The null key of the grouping holds the vehicles without a fleet id; these become
                // the standalone list.
                Vehicles(vehiclesMappedToFleetIds.getOrDefault(null, emptyList()), fleetsWithVehicles)
            }.combine(latestRemoteVehiclesResult, combineWithDataResult()).distinctUntilChanged(areDataResultsEquivalent)

    /**
     * Duplicate suppression here uses plain equality, not areDataResultsEquivalent as in
     * getVehicles.
     */
    override fun getVehicle(finOrVin: String): Flow<DataResult<VehicleInfo, DataError>> =
        vehicleInfoLocalDataSource.readVehicleByVinAsFlow(finOrVin)
            .combine(latestRemoteVehiclesResult, combineWithDataResult()).distinctUntilChanged()

    /**
     * On success, the returned value is what the cache yields after it is rewritten, not the raw
     * remote payload. On any error, the result is still a Success carrying whatever the cache
     * currently holds, so callers do not get the remote error from this method.
     */
    override suspend fun fetchVehiclesAwait(): AsyncResult<Vehicles, ResponseError<out RequestError>> =
        vehicleInfoRemoteDataSource.fetchVehiclesAwait()
            .mapSuccessResult {
                // Must finish before loadVehiclesAwait, so that the read-back sees the new rows.
                updateCache(it.allVehicles(), it.fleets)
                val vehicles = loadVehiclesAwait()
                // The remote list was non-empty but the read-back is empty, so the write or the
                // read failed; this is logged and tracked but still returned.
                if (it.allVehicles().isNotEmpty() && vehicles.allVehicles().isEmpty()) {
                    MBLoggerKit.e("Vehicles were written to cache but couldn't be loaded afterwards!")
                    MBTrackingService.trackEvent(VehicleInfoTrackingEvent.CacheReadFailureForVehiclesListEvent)
                }
                createVehiclesFlowAndEmit(vehicles)

                AsyncResult.Success(vehicles)
            }.mapErrorResult {
                // On failure, fall back to the cached vehicles.
                AsyncResult.Success(loadVehiclesAwait())
            }

    /**
     * Uses the same fleet grouping as getVehicles, but takes only the first combined value and
     * ignores the remote result. It suspends until both local flows have emitted once.
     */
    override suspend fun loadVehiclesAwait(): Vehicles {
        val result = vehicleInfoLocalDataSource.readVehiclesAsFlow()
            .combine(fleetLocalDataSource.readFleetsAsFlow()) { vehicles: List<VehicleInfo>, fleets: List<Fleet> ->
                val vehiclesMappedToFleetIds = vehicles.groupBy { it.fleetId }
                val fleetsWithVehicles = fleets.map { it.copy(vehicles = vehiclesMappedToFleetIds[it.fleetId] ?: emptyList()) }
                Vehicles(vehiclesMappedToFleetIds.getOrDefault(null, emptyList()), fleetsWithVehicles)
            }
            .first()
        return result
    }

    /**
     * This method and the pass-through calls below do not touch the local cache or
     * latestRemoteVehiclesResult themselves.
     */
    override suspend fun updateLicensePlateAwait(
        countryCode: String,
        finOrVin: String,
        licensePlate: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return vehicleInfoRemoteDataSource.updateLicensePlateAwait(countryCode, finOrVin, licensePlate)
    }

    override suspend fun updateVehicleDealersAwait(finOrVin: String, vehicleDealers: List<VehicleDealer>): AsyncResult<Unit, ResponseError<out RequestError>> =
        vehicleInfoRemoteDataSource.updateVehicleDealersAwait(finOrVin, vehicleDealers)

    override suspend fun deleteVehicleDealersAwait(finOrVin: String, activity: DealerActivities): AsyncResult<Unit, ResponseError<out RequestError>> =
        vehicleInfoRemoteDataSource.deleteVehicleDealersAwait(finOrVin, activity)

    override suspend fun fetchConsumptionAwait(finOrVin: String): AsyncResult<Consumption, ResponseError<out RequestError>> {
        return vehicleInfoRemoteDataSource.fetchConsumptionAwait(finOrVin)
    }

    override suspend fun fetchSoftwareUpdatesAwait(finOrVin: String): AsyncResult<VehicleSoftwareUpdateInformation, ResponseError<out RequestError>> {
        return vehicleInfoRemoteDataSource.fetchSoftwareUpdatesAwait(finOrVin)
    }

    override suspend fun updateNacsToCcsAdapterAwait(finOrVin: String, hasAdapter: Boolean): AsyncResult<Unit, ResponseError<out RequestError>> {
        return vehicleInfoRemoteDataSource.updateNacsToCcsAdapterAwait(finOrVin, hasAdapter)
    }

    /**
     * Replaces the cached vehicles and fleets with the ones from [vehiclesFromRemote] and [fleets]
     * and announces the vehicles that are no longer contained within [vehiclesFromRemote].
     */
    private suspend fun updateCache(vehiclesFromRemote: List<VehicleInfo>, fleets: List<Fleet>) {
        // Must run before the cache is cleared; once the cache holds only the remote list, the
        // difference would always be empty.
        val obsoleteVehicles = calculateObsoleteVehicleIds(vehiclesFromRemote)
        MBLoggerKit.d("Calculated obsolete vehicle ids: $obsoleteVehicles")
        // Vehicles and fleets are written in two steps. A collector of getVehicles may therefore
        // see new vehicles with old fleets in between.
        vehicleInfoLocalDataSource.clearAllAndSaveVehicles(vehiclesFromRemote)
        fleetLocalDataSource.clearAndSaveFleets(fleets)
        // The CachedVehiclesDeleted event is produced even if no vehicles were removed.
        eventPublisher.produceEvent(CacheEvent.CachedVehiclesDeleted(obsoleteVehicles))
        // Runs after the event is published and after both writes.
        clearSelectedVehicleIfRemoved(obsoleteVehicles)
    }

    /**
     * Does nothing when no vehicle is selected.
     */
    private fun clearSelectedVehicleIfRemoved(obsoleteVehicles: List<String>) {
        vehicleSelectionInteractor.getSelectedVehicleIdSynchronously()?.let { selectedVehicle ->
            if (obsoleteVehicles.contains(selectedVehicle)) {
                vehicleSelectionInteractor.clearSelection()
            }
        }
    }

    /**
     * Returns the cached ids missing from the remote list. For example, cache [V1, V2, V3] and
     * remote [V2, V4] give [V1, V3]. Vehicles that exist only remotely, such as V4, are not
     * included.
     */
    private suspend fun calculateObsoleteVehicleIds(vehiclesFromRemote: List<VehicleInfo>): List<String> {
        val cachedVehicles = vehicleInfoLocalDataSource.readVehiclesAsFlow().firstOrElse(emptyList())
        val remoteFins = vehiclesFromRemote.map(VehicleInfo::finOrVin)

        return cachedVehicles
            .filter { !remoteFins.contains(it.finOrVin) }
            .map(VehicleInfo::finOrVin)
    }

    @Synchronized
    private fun createVehiclesFlowAndEmit(cachedVehicles: Vehicles = Vehicles()) =
        runBlocking {
            val flow = vehiclesFlow
            if (flow != null) {
                while (!flow.compareAndSet(
                        flow.value,
                        cachedVehicles
                    )
                );
                Unit
            } else {
                // The first call creates the flow with cachedVehicles as its initial value.
                MutableStateFlow(cachedVehicles).also { vehiclesFlow = it }
            }
        }

    @ObservesEvents
    private suspend fun onVehicleAuthUpdatedEvent(event: BackendPushEvent.VehicleAuthUpdatedEvent) {
        // Acknowledgement happens before the refresh, so it is sent whether or not the fetch
        // succeeds.
        eventConsumer.acknowledgeEvent(event.acknowledgement)
        MBLoggerKit.risp(LogEvents.SocketSendVehicleAuthChangedACK(event.vehicleUpdate.sequenceNumber))
        MBLoggerKit.d(
            "Refresh cache for VehicleInfo triggered by VehicleAuthUpdatedEvent",
            "CacheRefresh"
        )
        refreshVehicleCache()
    }

    @ObservesEvents
    private suspend fun onVehiclesUpdatedEvent(event: BackendPushEvent.VehiclesUpdatedEvent) {
        // Handled the same way as a vehicle auth update: acknowledge, log the sequence number,
        // then refresh.
        eventConsumer.acknowledgeEvent(event.acknowledgement)
        MBLoggerKit.risp(LogEvents.SocketSendVehicleUpdatedACK(event.vehicleUpdate.sequenceNumber))
        MBLoggerKit.d(
            "Refresh cache for VehicleInfo triggered by VehiclesUpdatedEvent",
            "CacheRefresh"
        )
        refreshVehicleCache()
    }

    @ObservesEvents
    private suspend fun onRefreshCache(event: CacheEvent.Refresh) {
        MBLoggerKit.d("Refresh cache for VehicleInfo after ${event::class.qualifiedName}", "CacheRefresh")
        refreshVehicleCache()
    }

    @ObservesEvents
    private suspend fun onResetCache() {
        // Getter flows that are being collected re-emit with the cached data paired with null, as
        // before any refresh.
        latestRemoteVehiclesResult.emit(null)
    }

    @ObservesEvents
    private suspend fun refreshVehicleCache() {
        val result = vehicleInfoRemoteDataSource.fetchVehiclesAwait()
        result
            .onSuccessContinue {
                updateCache(it.allVehicles(), it.fleets)
                val vehicles = loadVehiclesAwait()
                createVehiclesFlowAndEmit(vehicles)
                // Emitted last, so the cache rows are already rewritten when collectors receive
                // the new result.
                latestRemoteVehiclesResult.emit(result)
            }.onFailureContinue {
                MBLoggerKit.d("Fetch vehicles failed with $it")
                latestRemoteVehiclesResult.emit(result)
            }
    }
}
