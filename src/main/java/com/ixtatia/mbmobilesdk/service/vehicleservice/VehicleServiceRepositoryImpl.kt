/*
 * Serves a vehicle's service groups and service prerequisites by combining the local cache with an
 * in-memory record of the latest remote fetch result for each VIN. A refresh fetches the full
 * services response for a VIN in the user's locale. On success it rewrites the local cache, and it
 * always publishes the outcome into that VIN's state flow. Read flows combine the local cache flow
 * with that state flow, or follow the selected vehicle when no VIN is given. Backend push events
 * and cache events subscribed in the constructor trigger the refreshes, deletions and resets.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice

import android.os.Parcelable

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.subscribeToEventsOfType
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.combineWithDataResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.socket.message.Notifyable
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.CommunicationPreference
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.LegalTextPrerequisite
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeScope
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceUpdate
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.VehicleServicesResponse
import com.ixtatia.mbmobilesdk.service.vehicleservice.business.applyFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.VehicleServiceRemoteDataSource
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull

import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * The default scope uses a SupervisorJob, so one failed background refresh does not cancel the
 * others launched on it.
 */
class VehicleServiceRepositoryImpl(
    private val vehicleServiceRemoteDataSource: VehicleServiceRemoteDataSource,
    private val vehicleServiceLocalDataSource: VehicleServiceLocalDataSource,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val notifyable: Notifyable,
    private val eventConsumer: EventConsumer,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : VehicleServiceRepository {

    /**
     * Holds one state flow per VIN. A null value means nothing has been fetched yet or the cache
     * was reset. Access goes through a lock on the map, and nothing in this class removes entries.
     */
    private val latestRemoteResultByVin = mutableMapOf<String, MutableStateFlow<AsyncResult<VehicleServicesResponse, ResponseError<RequestError>>?>>()

    init {
        // Both handler subscriptions are made in the constructor, so events arriving before this
        // object is built are not handled by it.
        eventConsumer.subscribeToEventsOfType<BackendPushEvent.ServiceStatusUpdateEvent>(::onServiceStatusUpdateEvent)
        eventConsumer.subscribeToEventsOfType<BackendPushEvent.DataChangedEvent>(::onDataChangeEvent)

        // A selection change and an explicit refresh share one handler, which refreshes whatever
        // vehicle is selected once the handler runs.
        eventConsumer.subscribeToEventsOfType<CacheEvent.VehicleSelectionChanged>(::onRefreshCache)
        eventConsumer.subscribeToEventsOfType<CacheEvent.CachedVehiclesDeleted>(::onCachedVehiclesDeleted)
        eventConsumer.subscribeToEventsOfType<CacheEvent.Refresh>(::onRefreshCache)
        // A lambda is used because the reset handler takes no event argument.
        eventConsumer.subscribeToEventsOfType<CacheEvent.Reset> { onResetCache() }
    }

    //region VehicleServiceRepository implementation
    override fun getServiceGroups(vin: String?) =
        vin
            ?.run {
                // The refresh is started in the background and is not awaited, so the returned
                // flow first shows cached data and the remote result arrives later through the
                // per-VIN state flow.
                scope.launch { refreshServicesResponseCache(vin) }
                getServiceGroupsForFinOrVin(vin)
            }
            ?: getServiceGroupsForSelectedVehicle()

    /**
     * Unlike service groups, asking for one VIN's prerequisites does not start a refresh; it only
     * observes data that some other refresh writes.
     */
    override fun getServicePrerequisites(finOrVin: String?): Flow<DataResult<List<Prerequisite>, DataError>> =
        finOrVin
            ?.run { getServicePrerequisitesForFinOrVin(finOrVin) }
            ?: getServicePrerequisitesForSelectedVehicle()

    /**
     * Reads only the local cache and applies the filter again on every cache emission; no remote
     * call is made.
     */
    override fun fetchServiceGroups(vin: String, filter: ServiceFilter): Flow<List<ServiceGroup>> =
        vehicleServiceLocalDataSource.readServiceGroupsAsFlow(vin)
            .map { serviceGroups -> serviceGroups.applyFilter(filter) }

    override suspend fun fetchServiceLongDescription(id: Int) =
        vehicleServiceRemoteDataSource.fetchServiceLongDescription(id)

    override suspend fun requestServiceUpdateAwait(
        vin: String,
        locale: String,
        desires: List<ServiceStatusDesire>,
    ) = vehicleServiceRemoteDataSource.requestServiceUpdateAwait(
        vin,
        locale,
        desires
    )

    override suspend fun updatePrerequisitesStateAwait(
        finOrVin: String,
        email: String?,
        mobilePhone: String?,
        adasVideo: Boolean?,
        adasLevel2Plus: Boolean?,
        adasLevel2PlusPlus: Boolean?,
        adasParking: Boolean?,
        accountVerified: Boolean?,
        communicationPreference: CommunicationPreference?,
        chargingContractTermsOfUseAccepted: Boolean?,
        chargingContractCreated: Boolean?,
        inAppChargingPaymentId: String?,
        inAppChargingConsents: List<Consent>?,
        vodafoneContractCreated: Boolean?,
        telekomTermsOfUseAccepted: Boolean?,
        legalTextPrerequisiteGeneral: List<LegalTextPrerequisite>?,
        legalTextPrerequisiteGoogle: List<LegalTextPrerequisite>?,
        legalTextPrerequisiteOnDemand: List<LegalTextPrerequisite>?,
        serviceDealerId: String?,
    ) = vehicleServiceRemoteDataSource.updatePrerequisite(
        finOrVin,
        email,
        mobilePhone,
        adasVideo,
        adasLevel2Plus,
        adasLevel2PlusPlus,
        adasParking,
        accountVerified,
        communicationPreference,
        chargingContractTermsOfUseAccepted,
        chargingContractCreated,
        inAppChargingPaymentId,
        inAppChargingConsents,
        vodafoneContractCreated,
        telekomTermsOfUseAccepted,
        legalTextPrerequisiteGeneral,
        legalTextPrerequisiteGoogle,
        legalTextPrerequisiteOnDemand,
        serviceDealerId,
    )

    override suspend fun activateAllServicesAwait(vin: String, locale: String) =
        vehicleServiceRemoteDataSource.activateAllServicesAwait(
            vin = vin,
            locale = locale,
        )

    /**
     * Writes the status changes only to the local cache, with no remote request.
     */
    override suspend fun updateServiceStatus(finOrVin: String, updates: List<ServiceUpdate>) {
        vehicleServiceLocalDataSource.saveServiceStatus(finOrVin, updates)
    }
    //endregion

    //region persistence operations
    private suspend fun replaceAllServiceGroups(finOrVin: String, serviceGroups: List<ServiceGroup>) {
        // Services missing from the new response are deleted before the groups are replaced. When
        // the cache has no groups for this VIN, the delete step is skipped.
        vehicleServiceLocalDataSource.readServiceGroups(finOrVin)?.let { deleteRemovedServices(finOrVin, it, serviceGroups) }
        vehicleServiceLocalDataSource.replaceAllServiceGroups(finOrVin, serviceGroups)
    }

    private suspend fun deleteRemovedServices(
        finOrVin: String,
        cachedServiceGroups: List<ServiceGroup>,
        newServiceGroups: List<ServiceGroup>,
    ) {
        // This holds the new service objects, not their ids; the filter below compares ids.
        val newServiceIds = newServiceGroups.flatMap(ServiceGroup::services)
        // For example, cached ids 1, 2, 3 and new ids 2, 3, 4 give a deleted list holding only
        // service 1.
        val deletedServices = cachedServiceGroups.flatMap(ServiceGroup::services).filter { cachedService ->
            newServiceIds.none { newService -> newService.id == cachedService.id }
        }

        // When no service was removed, the function returns without a delete call.
        vehicleServiceLocalDataSource.deleteByIds(finOrVin, deletedServices.map { it.id }.takeIf { it.isNotEmpty() } ?: return)
    }
    //endregion

    @ObservesEvents
    internal suspend fun onServiceStatusUpdateEvent(serviceEvent: BackendPushEvent.ServiceStatusUpdateEvent) {
        // The push is acknowledged and logged with its sequence number before any refresh runs.
        eventConsumer.acknowledgeEvent(serviceEvent.acknowledgement)
        MBLoggerKit.risp(LogEvents.SocketSendServiceStatusUpdatesACK(serviceEvent.statusUpdates.sequenceNumber))

        // The selected vehicle is read once here, so every entry below is reported against the
        // same selection even if it changes meanwhile.
        val selectedVehicleId = vehicleSelectionInteractor.getSelectedVehicleId().value

        serviceEvent.statusUpdates.updatesByVin.forEach { entry ->
            MBLoggerKit.d("Refresh cache for ServiceGroup (${entry.key}) triggered by ServiceStatusUpdateEvent", "CacheRefresh")
            // Each VIN is refreshed in turn and awaited, so its notification is sent only after
            // its cache and state flow have been updated.
            refreshServicesResponseCache(entry.key)
            // The notification callback is run on the main dispatcher.
            withContext(Dispatchers.Main) {
                notifyable.onServiceStatusUpdateEntry(entry, selectedVehicleId)
            }
        }
    }

    @ObservesEvents
    internal suspend fun onRefreshCache(event: CacheEvent) {
        MBLoggerKit.d("Refresh cache for ServiceGroup after ${event::class.qualifiedName}", "CacheRefresh")
        // The 30-second limit covers both waiting for a non-null selected vehicle and the refresh
        // itself. If it runs out, withTimeout throws a timeout cancellation exception.
        withTimeout(SELECTED_VEHICLE_CHANGED_TIMEOUT) {
            // If the selection flow ends without a non-null id, the handler returns without
            // refreshing.
            refreshServicesResponseCache(
                vehicleSelectionInteractor.getSelectedVehicleId().filterNotNull().firstOrNull() ?: return@withTimeout
            )
        }
    }

    @ObservesEvents
    internal suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        // Only the local cache is cleared for these vehicles; their state flows keep their last
        // remote result.
        event.vehicleIds.forEach { vehicleServiceLocalDataSource.deleteByVin(it) }
    }

    @ObservesEvents
    private suspend fun onResetCache() {
        // Every stored flow is set to null so current collectors drop the last remote result. The
        // entries are kept, so later refreshes still reach those collectors.
        synchronized(latestRemoteResultByVin) { latestRemoteResultByVin.values.toList() }.forEach { it.emit(null) }
    }

    internal suspend fun refreshServicesResponseCache(vin: String) {
        // Without user data there is no locale, so the refresh returns without fetching and the
        // VIN's state flow is left unchanged.
        val user = userDataInteractor.getUser().firstDataOrNull() ?: return
        // The same locale string is used for the request, so the texts in the response follow the
        // user's locale.
        val locale = user.userLocale().format()

        // On success the groups are written first, then the prerequisites. The result is published
        // to the state flow afterward whether it succeeded or failed, so collectors can also show
        // a failure.
        vehicleServiceRemoteDataSource.fetchServicesResponseAwait(vin, locale)
            .onSuccessContinue {
                replaceAllServiceGroups(vin, it.groups)
                vehicleServiceLocalDataSource.saveServicePrerequisites(vin, it.prerequisites)
            }
            .onFailure { MBLoggerKit.e("Dafuq") }
            .also { updateLatestRemoteResult(vin, it) }
    }

    internal suspend fun onDataChangeEvent(dataChangedEvent: BackendPushEvent.DataChangedEvent) {
        // Only prerequisite-scoped changes that carry a resource trigger a refresh. They run one
        // after another before the acknowledgement.
        dataChangedEvent.dataChangeEvents
            .filter { it.scope == DataChangeScope.SERVICE_PREREQUISITE }
            .forEach { it.resource?.let { resource -> refreshServicesResponseCache(resource.finOrVin) } }

        // An event without any prerequisite-scoped change is left unacknowledged by this handler.
        if (dataChangedEvent.dataChangeEvents.none { it.scope == DataChangeScope.SERVICE_PREREQUISITE }) return

        eventConsumer.acknowledgeEvent(dataChangedEvent.acknowledgement)
        MBLoggerKit.risp(LogEvents.SocketSendDataChangeEventACK(dataChangedEvent.sequenceNumber))
    }

    private fun getServiceGroupsForFinOrVin(finOrVin: String): Flow<DataResult<List<ServiceGroup>, DataError>>? =
        getLatestRemoteResultByVin(finOrVin).let {
            // The combined flow emits only after both sources have emitted. The state flow emits
            // at once, even while it is still null. Consecutive equal results are then dropped.
            vehicleServiceLocalDataSource.readServiceGroupsAsFlow(finOrVin).combine(
                flow = mappedLatestRemoteDataFlow(it),
                transform = combineWithDataResult(),
            )
        }?.distinctUntilChanged()

    private fun getServicePrerequisitesForFinOrVin(finOrVin: String): Flow<DataResult<List<Prerequisite>, DataError>>? =
        getLatestRemoteResultByVin(finOrVin).let {
            // The same pairing as for service groups, except that the remote side is mapped to the
            // prerequisites list.
            vehicleServiceLocalDataSource.readServicePrerequisitesAsFlow(finOrVin).combine(
                flow = mappedLatestRemoteDataFlow(it, isServiceGroups = false),
                transform = combineWithDataResult(),
            )
        }?.distinctUntilChanged()

    //region private helper
    private fun getServiceGroupsForSelectedVehicle() =
        vehicleSelectionInteractor.getSelectedVehicleId().transformLatest {
            // transformLatest cancels the previous vehicle's flow on every selection change. A
            // null selection emits an initial result with no data.
            emitAll(it?.let(::getServiceGroupsForFinOrVin) ?: flowOf(DataResult.Initial<List<ServiceGroup>, DataError>(null)))
        }

    /**
     * Get-or-create under the map's lock makes every caller for one VIN share one flow instance,
     * so refreshes reach all existing collectors.
     */
    private fun getLatestRemoteResultByVin(finOrVin: String): MutableStateFlow<AsyncResult<VehicleServicesResponse, ResponseError<RequestError>>?> =
        synchronized(latestRemoteResultByVin) {
            latestRemoteResultByVin[finOrVin] ?: MutableStateFlow<AsyncResult<VehicleServicesResponse, ResponseError<RequestError>>?>(null).also {
                latestRemoteResultByVin[finOrVin] = it
            }
        }

    private suspend fun updateLatestRemoteResult(
        finOrVin: String,
        result: AsyncResult<VehicleServicesResponse, ResponseError<RequestError>>,
    ) {
        // A VIN that nobody has collected yet gets a new flow, which then holds this result.
        getLatestRemoteResultByVin(finOrVin).emit(result)
    }

    /**
     * A null state passes through as null. A success is turned into either the groups or the
     * prerequisites list of the response, chosen by the flag. mapLatest drops the mapping of an
     * older value when a newer one arrives.
     */
    private fun mappedLatestRemoteDataFlow(
        latestRemoteResult: MutableStateFlow<AsyncResult<VehicleServicesResponse, ResponseError<RequestError>>?>,
        isServiceGroups: Boolean = true,
    ) = latestRemoteResult.mapLatest { asyncResult ->
        asyncResult?.mapSuccessResult { response ->
            AsyncResult.Success<List<Parcelable>, ResponseError<RequestError>>(
                if (isServiceGroups) response.groups else response.prerequisites
            )
        }
    }

    private fun getServicePrerequisitesForSelectedVehicle() = vehicleSelectionInteractor.getSelectedVehicleId().transformLatest {
        // Mirrors the selected-vehicle handling for service groups, with an initial empty result
        // when no vehicle is selected.
        emitAll(it?.let(::getServicePrerequisitesForFinOrVin) ?: flowOf(DataResult.Initial<List<Prerequisite>, DataError>(null)))
    }

    private companion object {
        /**
         * 30 seconds is converted to 30000 milliseconds as a Long for withTimeout.
         */
        val SELECTED_VEHICLE_CHANGED_TIMEOUT = 30.seconds.inWholeMilliseconds
    }
    //endregion
}
