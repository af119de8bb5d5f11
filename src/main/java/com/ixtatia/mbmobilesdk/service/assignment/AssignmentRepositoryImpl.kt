/*
 * Keeps a per-vehicle list of missing assignment steps in memory as state flows, seeded from local
 * storage and filtered against recent user overrides. Assign, confirm and unassign calls go to the
 * remote data source and, on success, record the vehicle as pending in the proxy. A refresh
 * fetches steps remotely, filters them, saves them locally and then republishes the filtered local
 * copy to the in-memory flow. Refreshes are triggered by cache events and by changes in
 * agreements, vehicles, service groups and sometimes user data, but only when the loaded vehicle
 * reports the user as owner.
 */
package com.ixtatia.mbmobilesdk.service.assignment

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.isSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.map
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.SoeAgreementsRepository
import com.ixtatia.mbmobilesdk.service.assignment.business.PendingVehicleProxy
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference
import com.ixtatia.mbmobilesdk.service.assignment.remoteData.AssignmentRemoteDataSource
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityHeadUnitType
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.VehicleInfoRepository
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.VehicleServiceRepository
import com.ixtatia.mbmobilesdk.utils.extensions.toUserLocale

import java.util.Locale

import javax.inject.Inject

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

@Suppress("LongParameterList", "TooManyFunctions")
internal class AssignmentRepositoryImpl @Inject constructor(
    private val remoteDataSource: AssignmentRemoteDataSource,
    private val localDataSource: AssignmentLocalDataSource,
    private val pendingVehicleProxy: PendingVehicleProxy,
    private val vehicleSelectionInteractor: VehicleSelectionInteractor,
    private val vehicleCapabilitiesInteractor: VehicleCapabilitiesInteractor,
    private val vehicleInfoRepository: VehicleInfoRepository,
    private val vehicleServiceRepository: VehicleServiceRepository,
    private val userDataInteractor: UserDataInteractor,
    private val soeAgreementsRepository: SoeAgreementsRepository,
    private val assignmentPreferences: AssignmentPreference,
    eventConsumer: EventConsumer,
    private val scope: CoroutineScope,
) : AssignmentRepository {

    /**
     * Per-VIN mutable step lists, created and read only through
     * getOrCreateMissingAssignmentStepsFlow.
     */
    private val missingAssignmentStepsFlows = mutableMapOf<String, MutableStateFlow<List<MissingAssignmentStep>>>()

    /**
     * Per-VIN collector jobs started by subscribeToDataChanges; an existing entry stops a second
     * subscription for the same VIN.
     */
    private val dataChangeJobs = mutableMapOf<String, Job>()

    /**
     * Per-VIN boolean flows derived in assignmentStepsMissing; access is guarded by synchronizing
     * on this map.
     */
    private val assignmentStepsMissingFlows = mutableMapOf<String, StateFlow<Boolean>>()

    /**
     * Subscription starts at construction, and both event types go to the same handler.
     */
    init {
        subscribeToDataChanges()
        eventConsumer.subscribeToEventsOfType(CacheEvent.Refresh::class.java, ::onRefreshCache)
        eventConsumer.subscribeToEventsOfType(
            CacheEvent.VehicleSelectionChanged::class.java,
            ::onRefreshCache
        )
    }

    /**
     * The two-day window works out to 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, which fits in an
     * Int.
     */
    private companion object {
        // Overrides of missing assignment steps that are older than two days are ignored.
        const val TWO_DAYS_IN_MILLIS = 1000 * 60 * 60 * 24 * 2

        /**
         * Bounds the wait for a selected vehicle in onRefreshCache; withTimeout throws when 30,000
         * ms pass.
         */
        val SELECTED_VEHICLE_CHANGED_TIMEOUT = 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    /**
     * The result is returned unchanged; the proxy is only updated when a success carries a
     * non-blank FIN or VIN.
     */
    override suspend fun assignVehicleWithQrCodeAwait(qrLink: String, countryCode: String) =
        remoteDataSource.assignVehicleWithQrCodeAwait(qrLink, countryCode).also { result ->
            result.getOrNull()?.finOrVin?.takeIf { it.isNotBlank() }?.let { finOrVin ->
                pendingVehicleProxy.createOrUpdateAssigningVehicle(finOrVin)
            }
        }

    /**
     * Unlike the QR path, the vehicle recorded as assigning is the VIN passed in, not one taken
     * from the response.
     */
    override suspend fun assignVehicleByVinAwait(vin: String) =
        remoteDataSource.assignVehicleByVinAwait(vin).onSuccessContinue {
            pendingVehicleProxy.createOrUpdateAssigningVehicle(vin)
        }

    override suspend fun confirmVehicleAssignmentWithVacAwait(vin: String, vac: String): AsyncResult<Unit, ResponseError<out RequestError>> =
        remoteDataSource.confirmVehicleAssignmentWithVacAwait(vin, vac).also {
            // Failed confirmations are returned without touching the proxy.
            if (it.isSuccess) {
                pendingVehicleProxy.createOrUpdateAssigningVehicle(vin)
            }
        }

    override suspend fun unassignVehicleByVinAwait(vin: String) =
        remoteDataSource.unassignVehicleByVinAwait(vin).also {
            // Only a successful unassignment marks the vehicle as unassigning.
            if (it.isSuccess) {
                pendingVehicleProxy.createOrUpdateUnassigningVehicle(vin)
            }
        }

    /**
     * The StateFlow for a VIN is created on the first call, seeded from the current steps, and
     * reused by later calls.
     */
    override suspend fun assignmentStepsMissing(vin: String): StateFlow<Boolean> {
        // Eager stateIn keeps collecting in scope with no subscribers, so the boolean follows
        // later emissions: steps [] give false, and a later [TERMS_OF_USE] gives true.
        val steps = fetchMissingAssignmentSteps(vin)
        return synchronized(assignmentStepsMissingFlows) {
            assignmentStepsMissingFlows.getOrPut(vin) {
                steps.map { it.isNotEmpty() }.stateIn(scope, SharingStarted.Eagerly, steps.value.isNotEmpty())
            }
        }
    }

    override suspend fun fetchMissingAssignmentSteps(vin: String) = getOrCreateMissingAssignmentStepsFlow(vin)

    override suspend fun overrideMissingAssignmentStep(vin: String, step: MissingAssignmentStep) {
        // Persisting first means later filterStepsList calls also drop the step; remove deletes
        // one occurrence, and the emit shows the change before any refresh.
        assignmentPreferences.putMissingAssignmentStepsOverride(vin, step)
        val previousSteps = getOrCreateMissingAssignmentStepsFlow(vin).value.toMutableList()
        previousSteps.remove(step)
        getOrCreateMissingAssignmentStepsFlow(vin).emit(previousSteps)
    }

    @Synchronized
    private fun getOrCreateMissingAssignmentStepsFlow(finOrVin: String): MutableStateFlow<List<MissingAssignmentStep>> {
        return runBlocking {
            missingAssignmentStepsFlows[finOrVin]?.let {
                return@runBlocking it
            }
            val flow = MutableStateFlow(filterStepsList(finOrVin, localDataSource.read(finOrVin)))
            missingAssignmentStepsFlows[finOrVin] = flow
            return@runBlocking flow
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun subscribeToDataChanges() {
        scope.launch {
            // Only the vehicle selected when this coroutine runs is subscribed; with no selection
            // nothing is subscribed.
            val vin = vehicleSelectionInteractor.getSelectedVehicleId().value ?: return@launch
            if (dataChangeJobs[vin] != null) return@launch
            // The locale comes from the user's country and language when user data is present,
            // otherwise from the device default.
            val userDataFlow = userDataInteractor.getUser().value.getData()?.let { user ->
                UserLocale(user.countryCode, user.languageCode)
            } ?: run {
                Locale.getDefault().toUserLocale()
            }

            // A missing release order counts as 0 before being compared with NTG7's release order;
            // the result is passed as vehicleRequiresPin.
            val nextGenerationUi = vehicleCapabilitiesInteractor.getDeviceCapabilities(vin)
                .firstOrNull()?.getData()?.vehicle?.headUnitType?.releaseOrder
                .let { releaseOrder ->
                    (releaseOrder ?: 0) >= CapabilityHeadUnitType.NTG7.releaseOrder
                }

            // Storing the job blocks duplicate subscriptions; the collector refreshes once per
            // merged emission.
            dataChangeJobs[vin] = scope.launch {
                createCombinedMissingAssignmentFlow(userDataFlow, vin, nextGenerationUi).collect(
                    DataChangeCacheRefreshCollector(vin, this@AssignmentRepositoryImpl)
                )
            }
        }
    }

    private suspend fun createCombinedMissingAssignmentFlow(
        userLocale: UserLocale,
        finOrVin: String,
        vehicleRequiresPin: Boolean
    ) = flow {
        // drop(1) skips each source's first emission, so only later emissions lead to a refresh.
        emit(
            soeAgreementsRepository.fetchSoeTermsAndConditions(
                userLocale.countryCode,
                userLocale.format()
            ).drop(1)
        )
        emit(vehicleInfoRepository.getVehicles().drop(1))
        emit(vehicleServiceRepository.fetchServiceGroups(finOrVin).drop(1))
        // User data changes are only watched when vehicleRequiresPin is true.
        if (!vehicleRequiresPin) return@flow
        emit(userDataInteractor.getUser().drop(1))
    }.flattenMerge().shareIn(scope, SharingStarted.Eagerly)

    @ObservesEvents
    private suspend fun onRefreshCache(
        event: CacheEvent
    ) {
        MBLoggerKit.d(
            "Refresh cache for Missing assignment steps after ${event::class.qualifiedName}",
            "CacheRefresh"
        )
        // Waits for the first non-null selected id, then refreshes only if the vehicle loads and
        // reports the user as owner.
        withTimeout(SELECTED_VEHICLE_CHANGED_TIMEOUT) {
            vehicleSelectionInteractor.getSelectedVehicleId().firstOrNull { it != null }?.let { finOrVin ->
                MBCarKit.loadVehicleByVinAwait(finOrVin)?.takeIf { it.isOwner }?.let {
                    refreshMissingAssignmentStepsCache(finOrVin)
                }
            }
        }
    }

    private fun filterStepsList(
        finOrVin: String,
        steps: List<MissingAssignmentStep>
    ): List<MissingAssignmentStep> {
        // Only overrides from the last two days count, and TERMS_OF_USE overrides never apply; an
        // override set one day ago removes its step, one set three days ago does not.
        val overrides = assignmentPreferences.readMissingAssignmentStepsOverrides(finOrVin)
            // Ignore overrides which are older than 2 days
            .filterValues { timeOfOverride ->
                timeOfOverride >= System.currentTimeMillis() - TWO_DAYS_IN_MILLIS
            }
            .filterKeys { it != MissingAssignmentStep.TERMS_OF_USE }.keys.toList()
        val stepsList = steps.toMutableList()
        MBLoggerKit.d("Fetched missing assignment steps: $stepsList", "VehicleAssignment")
        MBLoggerKit.d("Ignore overridden steps: $overrides", "VehicleAssignment")
        // removeAll drops every occurrence of each overridden step.
        stepsList.removeAll(overrides)
        return stepsList
    }

    @ObservesEvents
    internal suspend fun refreshMissingAssignmentStepsCache(finOrVin: String) {
        // Filtered remote steps are saved locally, then the in-memory flow is set from a second
        // read and filter of local storage.
        remoteDataSource.fetchMissingAssignmentStepsAwait(finOrVin)
            .map { steps -> filterStepsList(finOrVin, steps) }
            .onSuccessContinue { filteredSteps ->
                localDataSource.save(assignmentSteps = filteredSteps, finOrVin = finOrVin)
                // This coroutine runs on its own Main scope, apart from scope, so the refresh
                // returns before the flow value changes.
                CoroutineScope(Dispatchers.Main).launch {
                    getOrCreateMissingAssignmentStepsFlow(finOrVin).value =
                        filterStepsList(finOrVin, localDataSource.read(finOrVin))
                }
            }
    }
}
