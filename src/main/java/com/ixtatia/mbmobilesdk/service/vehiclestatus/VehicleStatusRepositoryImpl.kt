/*
 * Keeps vehicle status in a local store, refreshes it over REST and applies backend push updates
 * to it. The constructor registers handlers for push and cache events and starts a collector that
 * sends the selected vehicle's stored status to the car message notificator. A REST fetch saves
 * the response locally, falls back to the stored copy on failure, and blanks a fixed set of
 * attributes before returning. The selected vehicle id from the selection interactor decides both
 * which stored status callers observe and which push update triggers observer notification.
 * Observer notifications are switched onto the Main dispatcher.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.socket.message.Notifyable
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.CarMessageNotificator
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.message.DebugMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.StatusEnum
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatusLoadingFailure
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleUpdate
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleUpdateObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclestatus.remoteData.VehicleStatusRemoteDataSource

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp

internal class VehicleStatusRepositoryImpl(
    private val vehicleStatusLocalDataSource: VehicleStatusLocalDataSource,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleStatusRemoteDataSource: VehicleStatusRemoteDataSource,
    private val notifyable: Notifyable,
    private val carMessageNotificator: CarMessageNotificator,
    private val eventConsumer: EventConsumer,
    private val scope: CoroutineScope,
) : VehicleStatusRepository {
    /**
     * Registers every push and cache handler and starts the selection collector during
     * construction, so the repository reacts from the moment it is created.
     */
    init {
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.VehicleStatusUpdatedEvent::class.java,
            ::onVepVehicleStatusUpdatedEvent
        )
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.DebugMessageReceived::class.java,
            ::onDebugMessageReceivedEvent
        )
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.VehiclesUpdatedEvent::class.java,
            ::onVehiclesUpdatedEvent
        )
        eventConsumer.subscribeToEventsOfType(
            BackendPushEvent.VehicleAuthUpdatedEvent::class.java,
            ::onVehicleAuthUpdatedEvent
        )
        eventConsumer.subscribeToEventsOfType(
            CacheEvent.CachedVehiclesDeleted::class.java,
            ::onCachedVehiclesDeleted
        )
        subscribeToVehicleSelection()
    }

    /**
     * Sends the stored status's timestamp as the ETag value, so the remote side can answer
     * relative to what is cached. On success the response is saved and the saved result returned.
     * On any remote error the remote error itself is dropped and the stored status is returned
     * instead, so a cached vehicle still yields Success. An error comes back only when no status
     * can be obtained at all.
     */
    override suspend fun fetchVehicleStatusAwait(finOrVin: String): AsyncResult<VehicleStatus, ResponseError<out RequestError>> {
        // firstOrNull gives null when the local flow emits nothing, and the remote call then
        // receives a null timestamp.
        val eTagTimeStamp = vehicleStatusLocalDataSource.read(finOrVin).map { it.timestamp }
            .firstOrNull()

        // Logs the same timestamp twice, once as raw milliseconds and once converted to a Date.
        MBLoggerKit.d("Fetch vehicle status (REST call) with latest stored timestamp: $eTagTimeStamp as ${eTagTimeStamp?.let { Date(it) }}")
        return vehicleStatusRemoteDataSource.fetchVehicleStatusAwait(
            finOrVin,
            eTagTimeStamp
        ).let {
            val vehicleStatus = if (it is AsyncResult.Success) {
                // If saving emits nothing, the stored status is read again rather than treating
                // the fetch as empty.
                vehicleStatusLocalDataSource.save(finOrVin, it.value)
                    .firstOrNull() ?: vehicleStatusLocalDataSource.read(finOrVin).firstOrNull()
            } else {
                vehicleStatusLocalDataSource.read(finOrVin).firstOrNull()
            }

            // Filtering runs on both the fresh and the fallback path, so callers of this method
            // get the same blanked attributes either way.
            val filteredVehicleStatus = filterVehicleStatus(vehicleStatus)
            if (filteredVehicleStatus != null) {
                AsyncResult.Success(filteredVehicleStatus)
            } else AsyncResult.Error(ResponseError.requestError(VehicleStatusLoadingFailure))
        }
    }

    /**
     * Returns null for null input. Otherwise it builds the result with copy, setting altitude,
     * heading, adBlueRange, buildYear, engineBlock, frontLeftHp and roof to NOT_AVAILABLE
     * attributes and keeping every other field as it was.
     */
    private fun filterVehicleStatus(vehicleStatus: VehicleStatus?): VehicleStatus? {
        vehicleStatus ?: return null

        val location = vehicleStatus.location.copy(
            altitude = unavailableVehicleAttribute(),
            heading = unavailableVehicleAttribute()
        )
        val tank = vehicleStatus.tank.copy(
            adBlueRange = unavailableVehicleAttribute()
        )
        val vehicle = vehicleStatus.vehicle.copy(
            buildYear = unavailableVehicleAttribute(),
            engineBlock = unavailableVehicleAttribute()
        )
        val tires = vehicleStatus.tires.copy(
            frontLeftHp = unavailableVehicleAttribute()
        )
        val windows = vehicleStatus.windows.copy(
            roof = unavailableVehicleAttribute()
        )
        return vehicleStatus.copy(
            location = location,
            tank = tank,
            vehicle = vehicle,
            tires = tires,
            windows = windows
        )
    }

    /**
     * The status is NOT_AVAILABLE and the three remaining fields are null. The type arguments are
     * inferred from the copy parameter each call fills.
     */
    private fun <T, R : Enum<*>> unavailableVehicleAttribute() =
        VehicleAttribute<T, R>(StatusEnum.NOT_AVAILABLE, null, null, null)

    private fun subscribeToVehicleSelection() {
        // Null ids are dropped, so after a deselection the last vehicle's stream keeps being
        // collected until another id arrives. flatMapLatest cancels the read of the previous
        // vehicle whenever a new id is selected.
        scope.launch {
            vehicleSelectionInteractor.selectedVehicleId
                .filterNotNull()
                .flatMapLatest { vin ->
                    vehicleStatusLocalDataSource.read(vin)
                }.collect {
                    withContext(Dispatchers.Main) {
                        // No earlier status is known on this path, so the previous value passed to
                        // observers is null.
                        carMessageNotificator.notifyVehicleRelatedObservers(
                            null,
                            it
                        )
                    }
                }
        }
    }

    /**
     * Each call builds a new StateFlow in scope that runs only while it has subscribers and starts
     * as Initial. transformLatest drops the inner read when the selection changes. Both no
     * selection and no stored status map to Initial, so callers cannot tell them apart.
     */
    override fun getVehicleStatusFlowForSelectedVehicle(): StateFlow<DataResult<VehicleStatus, DataError>> {
        return vehicleSelectionInteractor.selectedVehicleId
            .transformLatest<String?, DataResult<VehicleStatus, DataError>> { selectedVehicleId ->
                if (selectedVehicleId == null) {
                    emit(DataResult.Initial())
                } else {
                    emitAll(
                        vehicleStatusLocalDataSource.readNullable(selectedVehicleId)
                            .mapLatest { vehicleStatus ->
                                if (vehicleStatus != null) {
                                    DataResult.Success(vehicleStatus)
                                } else {
                                    DataResult.Initial()
                                }
                            }
                    )
                }
            }
            .stateIn(scope, started = SharingStarted.WhileSubscribed(), DataResult.Initial())
    }

    // The stored status, or the vehicle's initial state when none is stored.
    override suspend fun getCachedVehicleState(finOrVin: String): VehicleStatus =
        vehicleStatusLocalDataSource.read(finOrVin).first()

    /**
     * Acknowledges and logs the event before any cache work. Every update in the event is saved,
     * but observers are notified only for the selected vehicle, with its status from before the
     * event and the saved status. Example: updates for A and B while A is selected save both and
     * notify once, for A.
     */
    @ObservesEvents
    suspend fun onVepVehicleStatusUpdatedEvent(event: BackendPushEvent.VehicleStatusUpdatedEvent) {
        eventConsumer.acknowledgeEvent(event.acknowledgement)
        MBLoggerKit.risp(
            LogEvents.SocketSendVEPUpdatesACK(
                event.sequenceNumber
            )
        )
        // The selected status is captured once before the loop, so the "previous" value reflects
        // the cache before any of this event's saves.
        val selectedVin = vehicleSelectionInteractor.selectedVehicleId.value
        val selectedVehicleStatus = if (selectedVin != null) {
            vehicleStatusLocalDataSource.read(selectedVin).firstOrNull()
        } else null
        event.vehicleUpdates.forEach { (fin, vehicleUpdate) ->
            MBLoggerKit.d("Updated cache for vin $fin | ${vehicleUpdate.attributes.values.map { it.timestamp_in_ms }.maxOrNull()?.let { Date(it) }} | ${vehicleUpdate.attributes.values.map { it.timestamp_in_ms }}")
            // first() throws if the save flow completes without emitting, unlike the firstOrNull
            // calls used in fetch.
            val vehicleStatus = vehicleStatusLocalDataSource.save(fin, vehicleUpdate).first()
            if (selectedVin == fin) {
                withContext(Dispatchers.Main) {
                    carMessageNotificator.notifyVehicleRelatedObservers(
                        selectedVehicleStatus,
                        vehicleStatus
                    )
                }
            } else {
                MBLoggerKit.d("Skipped notification of VehicleStatus because vin $fin is not selected vin $selectedVin")
            }
        }
    }

    /**
     * Debug messages carry no acknowledgement here. They are only logged and forwarded to
     * observers registered for DebugMessage.
     */
    @ObservesEvents
    suspend fun onDebugMessageReceivedEvent(event: BackendPushEvent.DebugMessageReceived) {
        MBLoggerKit.d("Debug message: ${event.debugMessage.message}")
        withContext(Dispatchers.Main) {
            notifyable.notifyChange(DebugMessage::class.java, event.debugMessage)
        }
    }

    /**
     * Acknowledges the event, logs the acknowledgement with its sequence number, then publishes
     * the update under the VehicleUpdate key on the Main dispatcher.
     */
    @ObservesEvents
    suspend fun onVehiclesUpdatedEvent(event: BackendPushEvent.VehiclesUpdatedEvent) {
        eventConsumer.acknowledgeEvent(event.acknowledgement)
        MBLoggerKit.risp(
            LogEvents.SocketSendVehicleUpdatedACK(
                event.vehicleUpdate.sequenceNumber
            )
        )

        withContext(Dispatchers.Main) {
            notifyable.notifyChange(
                VehicleUpdate::class.java,
                VehicleUpdateObservableMessage(event.vehicleUpdate).data
            )
        }
    }

    /**
     * Follows the same steps as vehicle updates and publishes under the same VehicleUpdate key, so
     * observers of that key receive both kinds of event.
     */
    @ObservesEvents
    suspend fun onVehicleAuthUpdatedEvent(event: BackendPushEvent.VehicleAuthUpdatedEvent) {
        eventConsumer.acknowledgeEvent(event.acknowledgement)
        MBLoggerKit.risp(
            LogEvents.SocketSendVehicleAuthChangedACK(
                event.vehicleUpdate.sequenceNumber
            )
        )

        withContext(Dispatchers.Main) {
            notifyable.notifyChange(
                VehicleUpdate::class.java,
                VehicleUpdateObservableMessage(event.vehicleUpdate).data
            )
        }
    }

    /**
     * Removes the stored status for each listed id in turn. No observer is notified, although a
     * selection collector reading that id sees whatever the local store emits afterwards.
     */
    @ObservesEvents
    suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        event.vehicleIds.forEach {
            vehicleStatusLocalDataSource.deleteByVin(it)
        }
    }
}
