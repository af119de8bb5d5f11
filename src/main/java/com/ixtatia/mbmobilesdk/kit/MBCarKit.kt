/*
 * Holds one process-wide set of vehicle-related repositories, interactors and local data sources.
 * `init` fills them from an `MBMobileSDKComponent`, and the rest of the object hands them out
 * through plain accessors and a few convenience operations. Every field is `lateinit`, so `init`
 * must run before any accessor or operation reads one; otherwise Kotlin throws
 * `UninitializedPropertyAccessException`. Sending a command and clearing the cache both launch on
 * one shared IO-dispatched scope and return at once. The suspend loaders read the first value from
 * local data source flows, and the command timeout and retry setters range-check their input
 * before forwarding it to the PIN command repository.
 */
package com.ixtatia.mbmobilesdk.kit

import androidx.tracing.Trace

import com.ixtatia.mbmobilesdk.di.component.MBMobileSDKComponent
import com.ixtatia.mbmobilesdk.interactor.capabilities.VehicleCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleselection.VehicleSelectionInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.socket.SocketService
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.AccountLinkageRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource
import com.ixtatia.mbmobilesdk.service.assignment.localData.AssignmentPreference
import com.ixtatia.mbmobilesdk.service.chargingcontract.domain.ChargingContractInteractor
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.DealerLocatorRepository
import com.ixtatia.mbmobilesdk.service.digitalKey.domain.DigitalKeyRepository
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.OffboardGeofenceRepository
import com.ixtatia.mbmobilesdk.service.fence.speedalert.domain.SpeedAlertRepository
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.SpeedFenceRepository
import com.ixtatia.mbmobilesdk.service.fleet.FleetRepository
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.SendToCarRepository
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.transactions.domain.TransactionsRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.UserManagementRepository
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource
import com.ixtatia.mbmobilesdk.service.valetprotect.domain.ValetProtectRepository
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecommand.PinCarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.business.CommandVehicleApiService
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CarVehicleApiCommandRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.CommandCapabilitiesRepository
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandCallback
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mbmobilesdk.service.vehiclecommand.interactor.CommandCapabilitiesInteractor
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleselector.domain.SelectedVehiclePreference
import com.ixtatia.mbmobilesdk.service.vehicleservice.business.applyFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.VehicleStatusRepository
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.VehicleStatusLocalDataSource
import com.ixtatia.mbmobilesdk.utils.extensions.firstOrElse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Being a Kotlin `object`, there is a single instance per process, so whatever `init` assigns is
 * seen by every caller in the app.
 */
object MBCarKit {

    /**
     * These private dependencies are reachable from outside only through the accessor functions
     * further down. Each one is assigned exactly once per `init` call.
     */
    private lateinit var imageRepository: VehicleImageRepository
    private lateinit var vehicleCapabilitiesLocalDataSource: VehicleCapabilitiesLocalDataSource
    private lateinit var vehicleInfoInteractor: VehicleInfoInteractor
    private lateinit var damageDetectionInteractor: DamageDetectionInteractor
    private lateinit var theftWarningInteractor: TheftWarningInteractor
    private lateinit var offboardGeofenceRepository: OffboardGeofenceRepository
    private lateinit var commandCapabilitiesRepository: CommandCapabilitiesRepository
    private lateinit var commandCapabilitiesInteractor: CommandCapabilitiesInteractor
    private lateinit var digitalKeyRepository: DigitalKeyRepository
    private lateinit var speedFenceRepository: SpeedFenceRepository
    private lateinit var valetProtectRepository: ValetProtectRepository
    private lateinit var merchantsRepository: MerchantsRepository
    private lateinit var sendToCarRepository: SendToCarRepository
    private lateinit var speedAlertRepository: SpeedAlertRepository
    private lateinit var vehicleServiceInteractor: VehicleServiceInteractor
    private lateinit var userManagementRepository: UserManagementRepository
    private lateinit var accountLinkageRepository: AccountLinkageRepository
    private lateinit var vehicleCapabilitiesInteractor: VehicleCapabilitiesInteractor
    private lateinit var vehicleSelectionInteractor: VehicleSelectionInteractor
    private lateinit var assignmentRepository: AssignmentRepository
    private lateinit var commandVehicleApiService: CommandVehicleApiService
    private lateinit var pinCarVehicleApiCommandRepository: PinCarVehicleApiCommandRepository
    private lateinit var fleetRepository: FleetRepository
    private lateinit var vehicleStatusRepository: VehicleStatusRepository
    private lateinit var sdkInternalTrackingService: SDKInternalTrackingService
    private lateinit var transactionsRepository: TransactionsRepository
    private lateinit var dealerLocatorRepository: DealerLocatorRepository
    private lateinit var chargingContractInteractor: ChargingContractInteractor
    private lateinit var assignmentLocalDataSource: AssignmentLocalDataSource

    /**
     * Other SDK code in the same module can read these properties directly, but the private
     * setters mean only `init` in this object can assign them.
     */
    internal lateinit var selectedVehiclePreference: SelectedVehiclePreference
        private set
    internal lateinit var vehicleImageCache: VehicleImageLocalDataSource
        private set
    internal lateinit var vehicleServiceLocalDataSource: VehicleServiceLocalDataSource
        private set
    internal lateinit var commandCapabilitiesLocalDataSource: CommandCapabilitiesLocalDataSource
        private set
    internal lateinit var sendToCarLocalDataSource: SendToCarLocalDataSource
        private set
    internal lateinit var vehicleStatusLocalDataSource: VehicleStatusLocalDataSource
        private set
    internal lateinit var userManagementCache: UserManagementLocalDataSource
        private set
    internal lateinit var vehicleInfoLocalDataSource: VehicleInfoLocalDataSource
        private set
    internal lateinit var fleetLocalDataSource: FleetLocalDataSource
        private set
    internal lateinit var assignmentPreference: AssignmentPreference
        private set
    internal lateinit var carVehicleApiCommandRepository: CarVehicleApiCommandRepository
        private set

    /**
     * `SupervisorJob` keeps one failed child coroutine from cancelling the scope or its siblings,
     * so a failing command does not stop later commands or cache clears. `Dispatchers.IO` runs
     * that work off the caller's thread. The scope is never cancelled here, so launched work lives
     * as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Copies every dependency out of the DI component into the fields of this object. A second
     * call replaces all fields with whatever the component returns at that time.
     */
    internal fun init(mbMobileSDKComponent: MBMobileSDKComponent) {
        val trace = "MBCarKit init"
        // Wraps the whole assignment run in one named tracing section, so its duration shows up as
        // "MBCarKit init" in a system trace.
        Trace.beginSection(trace)
        try {
            // Each line is an independent getter call. If one throws, the fields after it stay
            // unassigned and the exception escapes `init`, so accessors for those fields would
            // later throw as if `init` had never run.
            vehicleImageCache = mbMobileSDKComponent.getVehicleImageLocalDataSource()
            vehicleServiceLocalDataSource = mbMobileSDKComponent.getVehicleServiceLocalDataSource()
            commandCapabilitiesLocalDataSource = mbMobileSDKComponent.getCommandCapabilitiesLocalDataSource()
            sendToCarLocalDataSource = mbMobileSDKComponent.getSendToCarLocalDataSource()
            vehicleCapabilitiesLocalDataSource = mbMobileSDKComponent.getVehicleCapabilitiesLocalDataSource()
            assignmentLocalDataSource = mbMobileSDKComponent.getAssignmentLocalDataSource()
            userManagementCache = mbMobileSDKComponent.getUserManagementLocalDataSource()
            vehicleInfoLocalDataSource = mbMobileSDKComponent.getVehicleInfoLocalDataSource()
            fleetLocalDataSource = mbMobileSDKComponent.getFleetLocalDataSource()
            selectedVehiclePreference = mbMobileSDKComponent.getSelectedVehiclePreference()
            vehicleInfoInteractor = mbMobileSDKComponent.getVehicleInfoInteractor()
            damageDetectionInteractor = mbMobileSDKComponent.getDamageDetectionInteractor()
            theftWarningInteractor = mbMobileSDKComponent.getTheftWarningInteractor()
            offboardGeofenceRepository = mbMobileSDKComponent.getOffboardGeofenceRepository()
            commandCapabilitiesRepository = mbMobileSDKComponent.getCommandCapabilitiesRepository()
            commandCapabilitiesInteractor = mbMobileSDKComponent.getCommandCapabilitiesInteractor()
            digitalKeyRepository = mbMobileSDKComponent.getDigitalKeyRepository()
            speedFenceRepository = mbMobileSDKComponent.getSpeedFenceRepository()
            valetProtectRepository = mbMobileSDKComponent.getValetProtectRepository()
            merchantsRepository = mbMobileSDKComponent.getMerchantsRepository()
            imageRepository = mbMobileSDKComponent.getVehicleImageRepository()
            sendToCarRepository = mbMobileSDKComponent.getSendToCarRepository()
            speedAlertRepository = mbMobileSDKComponent.getSpeedAlertRepository()
            vehicleServiceInteractor = mbMobileSDKComponent.getVehicleServiceInteractor()
            userManagementRepository = mbMobileSDKComponent.getUserManagementRepository()
            accountLinkageRepository = mbMobileSDKComponent.getAccountLinkageRepository()
            vehicleCapabilitiesInteractor = mbMobileSDKComponent.getVehicleCapabilitiesInteractor()
            vehicleSelectionInteractor = mbMobileSDKComponent.getVehicleSelectionInteractor()
            assignmentPreference = mbMobileSDKComponent.getAssignmentPreference()
            assignmentRepository = mbMobileSDKComponent.getAssignmentRepository()
            commandVehicleApiService = mbMobileSDKComponent.getCommandVehicleApiService()
            carVehicleApiCommandRepository = mbMobileSDKComponent.getCarVehicleApiCommandRepository()
            pinCarVehicleApiCommandRepository =
                mbMobileSDKComponent.getPinCarVehicleApiCommandRepository()
            fleetRepository = mbMobileSDKComponent.getFleetRepository()
            vehicleStatusLocalDataSource = mbMobileSDKComponent.getVehicleStatusLocalDataSource()
            vehicleStatusRepository = mbMobileSDKComponent.getVehicleStatusRepository()
            sdkInternalTrackingService = mbMobileSDKComponent.getSDKInternalTrackingService()
            transactionsRepository = mbMobileSDKComponent.getTransactionsRepository()
            dealerLocatorRepository = mbMobileSDKComponent.getDealerLocatorRepository()
            chargingContractInteractor = mbMobileSDKComponent.getChargingContractInteractor()
        } finally {
            // Placing `endSection` in `finally` keeps the begin/end calls balanced even when a
            // component getter throws, because an unclosed section would distort the trace for the
            // rest of the thread.
            Trace.endSection()
        }
    }

    /**
     * Each accessor from here down simply returns the instance that `init` stored. If `init` has
     * not run, the read of the `lateinit` field throws instead of returning null.
     */
    fun vehicleInfoInteractor(): VehicleInfoInteractor {
        return vehicleInfoInteractor
    }

    fun damageDetectionInteractor(): DamageDetectionInteractor {
        return damageDetectionInteractor
    }

    fun theftWarningInteractor(): TheftWarningInteractor {
        return theftWarningInteractor
    }

    fun fleetRepository(): FleetRepository {
        return fleetRepository
    }

    fun offboardGeofenceRepository(): OffboardGeofenceRepository {
        return offboardGeofenceRepository
    }

    fun commandCapabilitiesRepository(): CommandCapabilitiesRepository {
        return commandCapabilitiesRepository
    }

    fun commandCapabilitiesInteractor(): CommandCapabilitiesInteractor {
        return commandCapabilitiesInteractor
    }

    /**
     * This one is `internal`, unlike the neighbouring accessors, so only code inside the SDK
     * module can reach the speed fence repository through this object.
     */
    internal fun speedFenceRepository(): SpeedFenceRepository {
        return speedFenceRepository
    }

    fun valetProtectRepository(): ValetProtectRepository {
        return valetProtectRepository
    }

    fun digitalKeyRepository(): DigitalKeyRepository {
        return digitalKeyRepository
    }

    fun merchantsRepository(): MerchantsRepository {
        return merchantsRepository
    }

    fun assignmentRepository(): AssignmentRepository {
        return assignmentRepository
    }

    fun vehicleServiceInteractor(): VehicleServiceInteractor {
        return vehicleServiceInteractor
    }

    fun vehicleStatusRepository(): VehicleStatusRepository {
        return vehicleStatusRepository
    }

    fun sendToCarRepository(): SendToCarRepository {
        return sendToCarRepository
    }

    /**
     * Returns the field `imageRepository`, which `init` fills from `getVehicleImageRepository()`.
     */
    fun vehicleImageRepository(): VehicleImageRepository {
        return imageRepository
    }

    fun dealerLocatorRepository(): DealerLocatorRepository {
        return dealerLocatorRepository
    }

    fun chargingContractInteractor(): ChargingContractInteractor {
        return chargingContractInteractor
    }

    fun speedAlertRepository(): SpeedAlertRepository {
        return speedAlertRepository
    }

    fun userManagementRepository(): UserManagementRepository {
        return userManagementRepository
    }

    fun transactionsRepository(): TransactionsRepository {
        return transactionsRepository
    }

    fun accountLinkageRepository(): AccountLinkageRepository {
        return accountLinkageRepository
    }

    fun vehicleCapabilitiesInteractor(): VehicleCapabilitiesInteractor {
        return vehicleCapabilitiesInteractor
    }

    fun vehicleSelectionInteractor(): VehicleSelectionInteractor {
        return vehicleSelectionInteractor
    }

    fun sdkInternalTrackingService(): SDKInternalTrackingService {
        return sdkInternalTrackingService
    }

    /**
     * Sends a vehicle command asynchronously.
     * @param commandRequest one of [VehicleCommand]
     * @param callback receives the result of the command
     */
    fun sendVehicleCommand(
        commandRequest: VehicleCommand<out VehicleCommandError>, callback: VehicleCommandCallback
    ) {
        // Returns to the caller immediately; `sendVehicleCommandCoroutine` runs on the IO scope,
        // and the result reaches the caller only through `callback`. An exception thrown inside
        // that coroutine is not rethrown to the caller of this method.
        scope.launch {
            sendVehicleCommandCoroutine(commandRequest, callback)
        }
    }

    /**
     * Synchronous, unlike `sendVehicleCommand`: it asks
     * `commandVehicleApiService.commandStateType` for a status for the request and returns it
     * directly, with no coroutine and no callback.
     */
    fun commandVehicleApiRequest(commandRequest: VehicleCommand<*>): VehicleCommandStatus {
        return commandVehicleApiService.commandStateType(commandRequest)
    }

    fun clearLocalCache() {
        // This precondition is checked on the caller's thread before anything is launched. While
        // the socket service reports it is not disposed, the call throws `IllegalStateException`
        // and nothing is cleared.
        if (!SocketService.isSocketDisposed()) {
            throw IllegalStateException("Only clear local cache if socket connection was closed.")
        }
        // Clearing runs in the background and this method returns before it finishes. The caller
        // gets no signal of completion, and a load issued right after may still see old data.
        scope.launch { clearLocalCacheCoroutine() }
    }

    /**
     * Returns the current vehicle state for the given VIN.
     * If no state is known, an empty [VehicleStatus] for the given VIN is returned.
     * @param finOrVin
     * @return The current vehicle state if known.
     */
    suspend fun loadCurrentVehicleStateAwait(finOrVin: String): VehicleStatus {
        // Reads the status flow for this id and takes its first value. The fallback handed to
        // `firstOrElse` is a `VehicleStatus` built only from the id, so for an id "X1" with
        // nothing stored, the result carries `finOrVin = "X1"` and every other field at its
        // constructor default.
        return (vehicleStatusLocalDataSource.read(finOrVin).firstOrElse(
            VehicleStatus(finOrVin = finOrVin)
        ))
    }

    /**
     * Returns the vehicle for the given FIN or VIN.
     * If the SDK was not initialized prior a vehicle can not be loaded.
     *
     * @param finOrVin with which the vehicle can be identified
     * @return the vehicle if the SDK knows about it
     */
    suspend fun loadVehicleByVinAwait(finOrVin: String): VehicleInfo? {
        // `firstOrNull` collects only the first emission and then cancels the flow. It yields null
        // if the flow completes without emitting, and it keeps suspending if the flow neither
        // emits nor completes.
        return vehicleInfoLocalDataSource.readVehicleByVinAsFlow(finOrVin).firstOrNull()
    }

    /**
     * Returns all service groups of the vehicle, filtered by [filter].
     * @param finOrVin The identification of the vehicle
     * @param filter filter used for the service list
     * @return [List<ServiceGroup>] or `null` if FinOrVin has no service groups
     */
    suspend fun loadServiceGroupsForVinAwait(
        finOrVin: String,
        filter: ServiceFilter = ServiceFilter.None
    ): List<ServiceGroup>? {
        // `readServiceGroups` is called directly rather than through a flow; a null result means
        // the vehicle has no stored service groups.
        val groups = vehicleServiceLocalDataSource.readServiceGroups(finOrVin)
        // The safe call keeps null as null instead of turning it into an empty list, so callers
        // can tell "no data" apart from "all groups filtered out". With the default
        // `ServiceFilter.None`, the groups still pass through `applyFilter`.
        return groups?.applyFilter(filter)
    }

    /**
     * Returns all vehicles known by the SDK.
     * If the SDK was not initialized prior a vehicle can not be loaded.
     *  @return a list of vehicle or an empty list if no vehicle is known
     */
    suspend fun loadVehiclesAwait(): List<VehicleInfo> {
        // Takes the first emitted list from the vehicles flow, and `emptyList()` is the fallback
        // handed to `firstOrElse`. Callers therefore get a non-null list and should treat empty as
        // "no vehicles known".
        return vehicleInfoLocalDataSource.readVehiclesAsFlow().firstOrElse(emptyList())
    }

    /**
     * Sets the overall command  timeout in seconds.
     * @param overallTimeoutInSeconds the new timeoutvalue in seconds must be greater than zero.
     */
    fun setOverallCommandTimeout(overallTimeoutInSeconds: Int) {
        // Values of zero or below are ignored without any error or log, so
        // `setOverallCommandTimeout(0)` or `setOverallCommandTimeout(-5)` leaves whatever timeout
        // the repository already had.
        if (overallTimeoutInSeconds > 0) {
            pinCarVehicleApiCommandRepository.setOverallTimeout(overallTimeoutInSeconds)
        }
    }

    /**
     * Sets the time after that the sending of a command runs into a timeout.
     * @param sendingTimeoutInSeconds the new timeoutvalue in seconds must be greater than zero.
     */
    fun setSendingCommandTimeout(sendingTimeoutInSeconds: Int) {
        // Same guard as the overall timeout: only strictly positive seconds reach the repository,
        // so a call with 0 silently keeps the previous sending timeout.
        if (sendingTimeoutInSeconds > 0) {
            pinCarVehicleApiCommandRepository.setSendingTimeout(sendingTimeoutInSeconds)
        }
    }

    fun setCommandAckRetriesCount(commandAckRetriesCount: Int) {
        // The bound here is `>= 0` rather than `> 0`, so 0 is accepted and passed on as a retry
        // count of zero, while any negative count is dropped silently.
        if (commandAckRetriesCount >= 0) {
            pinCarVehicleApiCommandRepository.setCommandAckRetriesCount(commandAckRetriesCount)
        }
    }

    /**
     * Only positive seconds are forwarded. A call with 0 or a negative value leaves the earlier
     * acknowledgement timeout in place and gives the caller no indication.
     */
    fun setCommandAckTimeout(commandAckTimeoutInSeconds: Int) {
        if (commandAckTimeoutInSeconds > 0) {
            pinCarVehicleApiCommandRepository.setCommandAckTimeout(commandAckTimeoutInSeconds)
        }
    }

    /**
     * Delegates straight to `pinCarVehicleApiCommandRepository.clearMonitoring()` with no socket
     * or state check, unlike `clearLocalCache`. It still needs `init` to have run, or the
     * `lateinit` read throws.
     */
    fun clearMonitoringJobs() {
        pinCarVehicleApiCommandRepository.clearMonitoring()
    }
}
