/*
 * Hosts the vehicle assignment flow for the UI. It owns the coordinator and the current assignment
 * data, and hands itself to the coordinator as both callback and data provider. UI hooks are
 * forwarded to the coordinator, and the coordinator's callbacks come back out as LiveData events.
 * When the coordinator asks for fulfilment, a QR or VAC request runs on viewModelScope. On success
 * the coordinator is told first, and then the data is marked as assigned and stored.
 * startAssignment or restoreInstanceState must run before the hooks do anything, since each hook
 * is a no-op while coordinator is null.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.vehicleassignment.interactor.AssignmentFulfilInteractor
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentData
import com.ixtatia.mbappfamily.vehicleassignment.navigation.AssignVehicleNavigator
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignmentConfiguration
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignmentCoordinatorCallback
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignmentDataProvider
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import com.ixtatia.mbmobilesdk.service.shared.data
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.model.QrAssignmentEvent
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleassignment.process.VehicleAssignmentOption
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * Responsible for holding the data of a vehicle assignment performed by the [AssignVehicleCoordinator].
 * Provides Livedata to control the UI and to communicate errors/loading states/feedback to the user.
 * Implements [AssignmentCoordinatorCallback] and [AssignmentDataProvider]
 * interfaces and redirects the calls to the [AssignVehicleCoordinator].
 */
class AssignVehicleViewModel(
    private val countryCode: String?,
    private val fulfilInteractor: AssignmentFulfilInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
) : ViewModel(),
    AssignmentCoordinatorCallback,
    AssignmentDataProvider {

    /**
     * Starts false and is passed only to launchStateful in the VAC path; the QR path does not
     * touch it.
     */
    val progressVisible = MutableLiveData(false)

    /**
     * Sends true for each non-empty vehicle list emitted while observing, and false once
     * observation is stopped.
     */
    val switchToNewGarageView = MutableLiveEvent<Boolean>()

    /**
     * Carries the FIN/VIN, or an empty string when it is null, so observers never receive null.
     */
    internal val assignmentFinishedEvent = MutableLiveEvent<String>()
    internal val fulfilErrorEvent = MutableLiveEvent<String>()
    internal val updateOkayResultEvent = MutableLiveEvent<String?>()
    internal val permissionCheckForQrAssignmentEvent = MutableLiveUnitEvent()
    internal val cancelAssignmentChosenEvent = MutableLiveUnitEvent()
    /**
     * Kept so that a fulfilment can cancel the vehicle list collection before its request is sent.
     */
    private var observeVehicleListJob: Job? = null
    /**
     * Null until startAssignment or restoreInstanceState creates it, and null again after reset,
     * so every coordinator?. hook does nothing in between.
     */
    internal var coordinator: AssignVehicleCoordinator? = null
    /**
     * Readable from outside, but replaced only through startAssignment, restoreInstanceState,
     * updateAssignmentData and reset.
     */
    var localAssignmentData = AssignmentData()
        private set

    companion object {
        private const val LOG_TAG = "VehicleAssignment"
    }

    fun observeVehicleList() {
        // Each call replaces the stored job reference with the newly launched collection.
        observeVehicleListJob = viewModelScope.launch {
            // Null data and empty lists are dropped, so only a non-empty vehicle list triggers the
            // event; collectLatest emits once per such list.
            vehicleInfoInteractor.getVehicles()
                .mapNotNull { it.data?.allVehicles() }
                .filterNot { it.isEmpty() }
                .collectLatest {
                    switchToNewGarageView.sendEvent(true)
                }
        }
    }

    private fun stopObservingGarageVehicleChanges() {
        // Cancelling the collection first means that no vehicle list emission after this point can
        // send true again.
        observeVehicleListJob?.cancel()
        switchToNewGarageView.sendEvent(false)
    }

    override fun onFinish(finOrVin: String?) {
        assignmentFinishedEvent.sendEvent(finOrVin.orEmpty())
    }

    override fun onStopObservingGarageVehicleChanges() {
        stopObservingGarageVehicleChanges()
    }

    override fun fulfillAssignment(assignmentData: AssignmentData) {
        // Checks the QR link first, so when both a QR link and a VAC are present the QR path wins.
        // Data already marked hasSuccessfullyAssigned matches neither branch. For example, qrLink
        // "x" with hasSuccessfullyAssigned true falls to else and only sends the finished event.
        when {
            assignmentData.qrLink.isNullOrBlank().not() && !assignmentData.hasSuccessfullyAssigned -> {
                fulfilQrAssignment(assignmentData)
            }

            assignmentData.vac.isNullOrBlank().not() && !assignmentData.hasSuccessfullyAssigned -> {
                fulfilVacAssignment(assignmentData)
            }

            else -> {
                MBLoggerKit.e("Aborted assignment since neither a QR code nor a VAC is given.", LOG_TAG)
                assignmentFinishedEvent.sendEvent(assignmentData.finOrVin.orEmpty())
            }
        }
    }

    private fun fulfilQrAssignment(assignmentData: AssignmentData) {
        // A non-blank QR link is guaranteed by the caller, but finOrVin may still be null, which
        // leads to the abort branch below.
        val finOrVin = assignmentData.finOrVin
        val qrCode = assignmentData.qrLink

        if (finOrVin != null && qrCode != null) {
            viewModelScope.launch {
                // Runs before the request so that vehicle list changes during or after the
                // assignment no longer send switchToNewGarageView true.
                stopObservingGarageVehicleChanges()

                fulfilInteractor.assignWithQrCode(qrCode = qrCode, countryCode = countryCode)
                    .onSuccess {
                        MBLoggerKit.d("QR-Assignment successfully fulfilled", LOG_TAG)
                        // The coordinator is told before the data is marked as assigned. A
                        // masterUser of null or false gives AssignmentType.USER; only true gives
                        // OWNER.
                        coordinator?.onVehicleAssigned(
                            QrAssignmentEvent(
                                qrCode = qrCode,
                                finOrVin = finOrVin,
                                assignmentType = if (assignmentData.masterUser == true) AssignmentType.OWNER else AssignmentType.USER,
                                preconditions = AssignmentPreconditions.setFulfilled(),
                                hasError = false
                            )
                        )
                        // Mutates the caller's object, then stores it as localAssignmentData. A
                        // repeated fulfillAssignment call with it then falls to the finish branch
                        // instead of requesting again.
                        assignmentData.hasSuccessfullyAssigned = true
                        updateAssignmentData(assignmentData)
                    }
                    .onFailure {
                        MBLoggerKit.d("QR-Assignment fulfillment failed", LOG_TAG)
                        // On failure the data stays unassigned, so a later fulfillAssignment with
                        // the same data retries the request.
                        fulfilErrorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
                    }
            }
        } else {
            MBLoggerKit.e("Aborted assignment since no QR link is given.", LOG_TAG)
            assignmentFinishedEvent.sendEvent(finOrVin.orEmpty())
        }
    }

    private fun fulfilVacAssignment(assignmentData: AssignmentData) {
        val finOrVin = assignmentData.finOrVin
        val vac = assignmentData.vac

        if (finOrVin != null && vac != null) {
            // Unlike the QR path, this launch goes through launchStateful with progressVisible.
            // The request uses finOrVin and the VAC, not the country code.
            viewModelScope.launchStateful(progressVisible) {
                stopObservingGarageVehicleChanges()

                fulfilInteractor.confirmAssignmentWithVac(finOrVin = finOrVin, vac = vac)
                    .onSuccess {
                        coordinator?.onVehicleAssigned(
                            VacAssignmentEvent(
                                finOrVin = finOrVin,
                                vac = vac,
                                assignmentType = if (assignmentData.masterUser == true) AssignmentType.OWNER else AssignmentType.USER,
                                preconditions = AssignmentPreconditions.setFulfilled()
                            )
                        )
                        // Same order as the QR path: the coordinator event comes first, then the
                        // assigned flag and the stored data.
                        assignmentData.hasSuccessfullyAssigned = true
                        updateAssignmentData(assignmentData)
                    }
                    .onFailure {
                        // The error text comes from errorMessageProvider, and the assignment data
                        // is left unchanged.
                        fulfilErrorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it))
                    }
            }
        } else {
            MBLoggerKit.e("Aborted assignment since no VAC is given.", LOG_TAG)
            assignmentFinishedEvent.sendEvent(finOrVin.orEmpty())
        }
    }

    override fun getAssignmentData(): AssignmentData {
        // Returns the stored instance itself, so changes made by the coordinator to it are seen
        // here.
        return localAssignmentData
    }

    override fun updateAssignmentData(assignmentData: AssignmentData?) {
        // A null argument is ignored and the previous data is kept.
        assignmentData?.let { localAssignmentData = it }
    }

    override fun updateOkayResultForContinueAssignment(finOrVin: String?) {
        // The FIN/VIN is forwarded as is, null included.
        updateOkayResultEvent.sendEvent(finOrVin)
    }

    override fun onPermissionCheckForQrAssignmentRequired() {
        permissionCheckForQrAssignmentEvent.sendEvent()
    }

    override fun onCancelAssignmentChosen() {
        cancelAssignmentChosenEvent.sendEvent()
    }

    internal fun startAssignment(
        option: VehicleAssignmentOption?,
        finOrVin: String?,
        assignmentMode: AssignmentMode,
        stageConfig: StageConfig?,
        countryCode: String?,
        navigator: AssignVehicleNavigator,
        hasCameraPermission: Boolean
    ) {
        // The data is replaced before the coordinator is created, so the coordinator reads the new
        // data through this provider from its first call. The countryCode parameter goes into the
        // configuration, while QR requests use the constructor's countryCode.
        viewModelScope.launch {
            localAssignmentData = AssignmentData(
                finOrVin = finOrVin,
                assignmentMode = assignmentMode,
                hasCameraPermission = hasCameraPermission
            )
            // resetAndStartAssignment receives this ViewModel as both callback and data provider,
            // which ties the coordinator's lifetime of calls back into this class.
            coordinator = createCoordinator(assignmentMode).apply {
                resetAndStartAssignment(
                    AssignmentConfiguration(option, stageConfig, countryCode),
                    callback = this@AssignVehicleViewModel,
                    assignVehicleNavigator = navigator,
                    assignmentDataProvider = this@AssignVehicleViewModel
                )
            }
        }
    }

    /**
     * Initializes a new AssignVehicleCoordinator for the assignment mode of [assignmentData] and
     * reconfigures it using the provided [navigator] and the [AssignVehicleViewModel] itself
     * as data and callback provider objects. The new Coordinator is then set to the [coordinator] field.
     * This function is called whenever the Activity containing the Coordinator is restored.
     */
    internal fun restoreInstanceState(navigator: AssignVehicleNavigator, assignmentData: AssignmentData) {
        MBLoggerKit.d("Reconfiguring Coordinator after activity restoration", LOG_TAG)
        this.localAssignmentData = assignmentData
        // Uses configureLifecycleComponents rather than resetAndStartAssignment, so the
        // coordinator is re-attached to the new navigator without the start call being made.
        // Unlike startAssignment, this runs synchronously.
        coordinator = createCoordinator(assignmentData.assignmentMode).apply {
            configureLifecycleComponents(
                callback = this@AssignVehicleViewModel,
                assignVehicleNavigator = navigator,
                assignmentDataProvider = this@AssignVehicleViewModel
            )
        }
    }

    @VisibleForTesting
    internal fun createCoordinator(assignmentMode: AssignmentMode): AssignVehicleCoordinator {
        // Creates a new factory on every call; the assignment mode alone chooses the coordinator.
        return AssignVehicleCoordinatorFactory().getCoordinator(assignmentMode)
    }

    fun handleUriDeepLink(uri: String) {
        MBLoggerKit.i("Prerequisite wizard deep link handling for URI \"$uri\".")
        // Ignored while no coordinator exists.
        coordinator?.onContractAssignmentRedirectReceived(uri)
    }

    internal fun reset() {
        MBLoggerKit.d("Resetting AssignVehicleCoordinator and AssignmentData", LOG_TAG)
        // Clears the data first, then resets and drops the coordinator. Hooks called afterwards do
        // nothing until a new start or restore.
        localAssignmentData = AssignmentData()
        coordinator?.reset()
        coordinator = null
    }

    /**
     * Hook to inform the Coordinator about a scanner permission result.
     *
     * @param permissionsGranted Boolean describing if all required permissions have been granted.
     */
    fun onQrCodeScannerPermissionsUpdated(permissionsGranted: Boolean) {
        // Checks the stored mode, so the result depends on the data set by the last start, restore
        // or update.
        if (localAssignmentData.assignmentMode == AssignmentMode.COMPLETION) {
            // In completion mode the assignment is finished regardless of the permission result.
            onFinish()
        } else {
            coordinator?.onQrCodeScannerPermissionsUpdated(permissionsGranted)
        }
    }

    /**
     * Hook to inform the Coordinator about the result of the
     * cancel assignment dialog.
     *
     * @param cancelAssignment Boolean indicating if the assignment should be cancelled
     * or if the dialog should be dismissed.
     */
    fun onCancelAssignmentDialogResult(cancelAssignment: Boolean) {
        // Forwards the dialog result; nothing is sent while coordinator is null.
        coordinator?.onCancelAssignmentDialogResult(cancelAssignment = cancelAssignment)
    }

    /**
     * Hook to inform the Coordinator about the result of
     * the users identification prompt.
     *
     * @param successful Boolean indicating if the user could be identified.
     */
    fun onIdentityChecked(successful: Boolean) {
        // Forwards the identification result unchanged to the current coordinator, if any.
        coordinator?.onIdentityChecked(successful)
    }

    /**
     * Informs the assignment process that the dealer search was completed by the user.
     **/
    fun onReturnFromDealerSearch() {
        // No state is kept here; the coordinator alone decides the next step after dealer search.
        coordinator?.onReturnFromDealerSearch()
    }
}
