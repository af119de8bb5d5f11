/*
 * Supplies command capabilities for a vehicle by merging locally stored data with the latest
 * remote fetch result. Cache events drive the remote side: refresh and selection-change events
 * fetch capabilities for the selected vehicle, save successes locally and publish each outcome in
 * a shared state flow. Reset clears that state, and deletion events remove stored entries. Readers
 * get a flow combining both sources, with equivalent consecutive results dropped.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.subscribeToEventsOfType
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
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.VehicleInfoRemoteDataSource
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout

class CommandCapabilitiesRepositoryImpl @Inject constructor(
  private val remoteDataSource: VehicleInfoRemoteDataSource,
  private val localDataSource: CommandCapabilitiesLocalDataSource,
  eventConsumer: EventConsumer,
  private val vehicleSelectionInteractor: VehicleSelectionInteractor
) : CommandCapabilitiesRepository {

  /**
   * Holds the outcome of the most recent remote fetch, whichever vehicle it was for. It is null
   * until the first fetch and again after a reset.
   */
  private val latestRemoteCommandCapabilitiesResult:
    MutableStateFlow<AsyncResult<CommandCapabilities, ResponseError<out RequestError>>?> =
    MutableStateFlow(null)

  init {
    // Reset goes through a lambda because onResetCache takes no event parameter, unlike the other
    // handlers.
    eventConsumer.subscribeToEventsOfType<CacheEvent.Reset> {
      onResetCache()
    }
    eventConsumer.subscribeToEventsOfType<CacheEvent.Refresh>(::onRefreshCache)
    eventConsumer.subscribeToEventsOfType<CacheEvent.VehicleSelectionChanged>(::onRefreshCache)
    eventConsumer.subscribeToEventsOfType<CacheEvent.CachedVehiclesDeleted>(::onCachedVehiclesDeleted)
  }

  /**
   * Because the state flow always holds a value, the combined flow emits as soon as the local flow
   * emits, and again whenever either source changes.
   */
  override fun getCommandCapabilities(finOrVin: String): Flow<DataResult<CommandCapabilities, DataError>> =
    localDataSource.readAsFlow(finOrVin)
      .combine(latestRemoteCommandCapabilitiesResult, combineWithDataResult())
      .distinctUntilChanged(areDataResultsEquivalent)

  private suspend fun fetchCommandCapabilitiesRemote(
    finOrVin: String
  ): AsyncResult<CommandCapabilities, ResponseError<out RequestError>> {
    // Successes are saved locally and failures are only logged. Both still reach the state flow
    // below, so readers see remote errors too.
    val result = remoteDataSource.fetchCommandCapabilitiesAwait(finOrVin)
      .onSuccessContinue { localDataSource.save(finOrVin, it) }
      .onFailureContinue {
        MBLoggerKit.d("Fetch command capabilities with an error: $it")
      }
    latestRemoteCommandCapabilitiesResult.emit(result)
    return result
  }

  @ObservesEvents
  internal suspend fun onRefreshCache(event: CacheEvent) {
    MBLoggerKit.d("Refresh cache for command capabilities after ${event::class.qualifiedName}", "CacheRefresh")
    // Waits for the first selected vehicle id, then refreshes its capabilities from remote
    withTimeout(SELECTED_VEHICLE_CHANGED_TIMEOUT) {
      // If no non-null id arrives within the timeout, withTimeout throws a
      // TimeoutCancellationException. If the id flow completes without one, firstOrNull yields
      // null and nothing is fetched.
      vehicleSelectionInteractor
        .getSelectedVehicleId()
        .firstOrNull { it != null }
        ?.let { fetchCommandCapabilitiesRemote(it) }
    }
  }

  @ObservesEvents
  internal suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
    // Each id is passed to the delete call as a FIN or VIN. An empty list does nothing.
    for (vehicleId in event.vehicleIds) {
      localDataSource.deleteByFinOrVin(vehicleId)
    }
  }

  @ObservesEvents
  private suspend fun onResetCache() {
    // Only the remote state is cleared; locally stored capabilities stay untouched.
    latestRemoteCommandCapabilitiesResult.emit(null)
  }

  private companion object {
    /**
     * This is 30 seconds, converted to 30000 milliseconds because withTimeout is called with a
     * Long millisecond value.
     */
    private val SELECTED_VEHICLE_CHANGED_TIMEOUT = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
  }
}
