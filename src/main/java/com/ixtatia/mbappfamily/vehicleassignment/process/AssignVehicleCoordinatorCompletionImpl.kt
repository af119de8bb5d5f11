/*
 * Drives the vehicle assignment completion flow by asking the assignment repository for the first
 * step still missing for the current vehicle and opening the matching screen through the
 * navigator. Callers first hand over a callback, navigator and data provider, either with
 * resetAndStartAssignment, which also starts the flow, or with configureLifecycleComponents, which
 * only rebinds them. Each step-finished callback marks its step overridden in the repository and
 * then runs proceedWithNextStep again, so the flow moves forward one step per round trip until no
 * step is returned and the summary is shown. Repository and vehicle lookups run in the coroutine
 * scope, and navigation is switched to the main dispatcher.
 */
package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.vehicleassignment.navigation.AssignVehicleNavigator
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.MissingAssignmentStep
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailFragmentUriDeeplinkHandler
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupEvent

class AssignVehicleCoordinatorCompletionImpl private constructor(
    private val assignmentRepository: AssignmentRepository,
    private val scope: CoroutineScope
) : AssignVehicleCoordinator {
    /**
     * Callback, data provider and navigator are null before configuration and after reset; every
     * use goes through a safe call, so events that arrive then are silently ignored.
     */
    private var callback: AssignmentCoordinatorCallback? = null
    private var assignmentDataProvider: AssignmentDataProvider? = null
    /**
     * Internal rather than private, so code in the same module can read or replace the navigator.
     */
    internal var navigator: AssignVehicleNavigator? = null

    /**
     * Rebinds the collaborators without starting or re-evaluating the flow.
     */
    override fun configureLifecycleComponents(
        callback: AssignmentCoordinatorCallback,
        assignVehicleNavigator: AssignVehicleNavigator,
        assignmentDataProvider: AssignmentDataProvider
    ) {
        this.callback = callback
        this.navigator = assignVehicleNavigator
        this.assignmentDataProvider = assignmentDataProvider
    }

    override fun resetAndStartAssignment(
        assignmentConfiguration: AssignmentConfiguration,
        callback: AssignmentCoordinatorCallback,
        assignVehicleNavigator: AssignVehicleNavigator,
        assignmentDataProvider: AssignmentDataProvider
    ) {
        // Clears old references before the new ones are set, then launches the first step
        // evaluation.
        reset()
        this.callback = callback
        this.navigator = assignVehicleNavigator
        this.assignmentDataProvider = assignmentDataProvider
        MBLoggerKit.d("Starting new vehicle assignment completion flow", "VehicleAssignment")
        scope.launch { proceedWithNextStep() }
    }

    override fun reset() {
        callback = null
        navigator = null
        assignmentDataProvider = null
    }

    /**
     * The URI is dropped if there is no navigator or if the fragment it returns is not a
     * ServiceDetailFragmentUriDeeplinkHandler.
     */
    override fun onContractAssignmentRedirectReceived(uri: String) {
        (navigator?.referenceServiceDetailsV3Fragment() as? ServiceDetailFragmentUriDeeplinkHandler)
            ?.handleUriDeepLink(uri)
    }

    /**
     * Runs on the scope's dispatcher (IO by default) for the repository and vehicle lookups, and
     * switches to Dispatchers.Main only around navigator calls. If finOrVin is null, or the
     * repository reports no missing step, the when falls through to else and shows the summary,
     * passing null when finOrVin was null.
     */
    @Suppress("CyclomaticComplexMethod")
    private suspend fun proceedWithNextStep() {
        MBLoggerKit.d("Proceeding with next completion flow step", "VehicleAssignment")
        val finOrVin = assignmentDataProvider?.getAssignmentData()?.finOrVin
        when (fetchMissingAssignmentStep(finOrVin)) {
            MissingAssignmentStep.IDENTITY_CHECK -> withContext(Dispatchers.Main) {
                MBLoggerKit.d("Next step: IDENTITY_CHECK -> Navigating to identity check screen", "VehicleAssignment")
                val assignmentMode = assignmentDataProvider?.getAssignmentData()?.assignmentMode
                // Comparing enum constants by identity gives the same result as equals.
                val isRegistration: Boolean = (assignmentMode === AssignmentMode.REGISTRATION)
                navigator?.onShowIdentityCheck(isRegistration, false)
            }

            MissingAssignmentStep.VAC -> withContext(Dispatchers.Main) {
                // finOrVin cannot be null here, because a non-null step is only fetched for a
                // non-null finOrVin.
                finOrVin?.also {
                    MBLoggerKit.d("Next step: VAC -> Navigating to vac assignment screen", "VehicleAssignment")
                    navigator?.showVacAssignment(it, AssignmentMode.COMPLETION)
                }
            }

            MissingAssignmentStep.SERVICE_ACTIVATION -> {
                finOrVin?.let { finOrVin ->
                    when (val vehicleInfo = MBCarKit.loadVehicleByVinAwait(finOrVin)) {
                        // If the vehicle cannot be loaded, the method returns without navigating,
                        // so the flow stays on the current screen until another event calls
                        // proceedWithNextStep.
                        null -> return
                        else -> {
                            withContext(Dispatchers.Main) {
                                MBLoggerKit.d("Next step: SERVICE_ACTIVATION -> Navigating to service activation screen", "VehicleAssignment")
                                navigator?.showOnboardingServiceActivation(
                                    vehicleInfo,
                                    AssignmentMode.COMPLETION
                                )
                            }
                        }
                    }
                }
            }

            MissingAssignmentStep.PIN -> withContext(Dispatchers.Main) {
                MBLoggerKit.d("Next step: PIN -> Navigating to me pin screen", "VehicleAssignment")
                navigator?.showMePin(AssignmentMode.COMPLETION)
            }

            MissingAssignmentStep.TERMS_OF_USE -> withContext(Dispatchers.Main) {
                MBLoggerKit.d("Next step: TERMS_OF_USE -> Navigating to agreements screen", "VehicleAssignment")
                navigator?.showAgreements(AssignmentMode.COMPLETION, false)
            }

            else -> withContext(Dispatchers.Main) {
                MBLoggerKit.d("Next step: '-' -> Navigating to summary screen", "VehicleAssignment")
                navigator?.showSummary(finOrVin, AssignmentMode.COMPLETION)
            }
        }
    }

    /**
     * Takes only the first emission of the flow and the first step in that list, so the list order
     * sets which step runs next; an empty flow, an empty list or a null finOrVin all give null.
     */
    private suspend fun fetchMissingAssignmentStep(finOrVin: String?): MissingAssignmentStep? = finOrVin?.let {
        assignmentRepository.fetchMissingAssignmentSteps(it)
            .firstOrNull()?.firstOrNull()
    }

    /**
     * All step-finished handlers share this shape: they launch a coroutine, override the step for
     * the current finOrVin, then re-evaluate. Both calls run in one coroutine, so the fetch in
     * proceedWithNextStep starts only after the override call returns. Without a finOrVin the
     * override is skipped but the flow still proceeds, which leads to the summary.
     */
    override fun onVacValidated(event: VacAssignmentEvent) {
        MBLoggerKit.d("Me pin set and Terms of Use accepted -> Overriding missing assignment step VAC", "VehicleAssignment")
        scope.launch {
            assignmentDataProvider?.getAssignmentData()?.finOrVin
                ?.also { assignmentRepository.overrideMissingAssignmentStep(it, MissingAssignmentStep.VAC) }
            proceedWithNextStep()
        }
    }

    /**
     * mandatoryAccepted changes only the log text; updated and cancelled agreements both override
     * TERMS_OF_USE the same way.
     */
    override fun onCodoAgreementsUpdated(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("CODO agreements were updated and ${if (mandatoryAccepted) "accepted" else "not accepted"} -> Overriding missing assignment step TERMS_OF_USE", "VehicleAssignment")
        proceedAfterCodoAgreementsConfiguration()
    }

    override fun onCodoAgreementsCancelled(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("CODO agreements were cancelled while ${if (mandatoryAccepted) "accepted" else "not accepted"} -> Overriding missing assignment step TERMS_OF_USE", "VehicleAssignment")
        proceedAfterCodoAgreementsConfiguration()
    }

    private fun proceedAfterCodoAgreementsConfiguration() {
        scope.launch {
            assignmentDataProvider?.getAssignmentData()?.finOrVin
                ?.also { assignmentRepository.overrideMissingAssignmentStep(it, MissingAssignmentStep.TERMS_OF_USE) }
            proceedWithNextStep()
        }
    }

    /**
     * Setting, changing and cancelling the pin all override PIN, so a cancelled pin also lets the
     * flow move past that step.
     */
    override fun onMePinSet() {
        MBLoggerKit.d("Me pin set -> Overriding missing assignment step PIN", "VehicleAssignment")
        proceedAfterPinConfiguration()
    }

    override fun onMePinChanged() {
        MBLoggerKit.d("Me pin changed -> Overriding missing assignment step PIN", "VehicleAssignment")
        proceedAfterPinConfiguration()
    }

    override fun onMePinCancelled() {
        MBLoggerKit.d("Me pin cancelled -> Overriding missing assignment step PIN", "VehicleAssignment")
        proceedAfterPinConfiguration()
    }

    private fun proceedAfterPinConfiguration() {
        scope.launch {
            assignmentDataProvider?.getAssignmentData()?.finOrVin
                ?.also { assignmentRepository.overrideMissingAssignmentStep(it, MissingAssignmentStep.PIN) }
            proceedWithNextStep()
        }
    }

    /**
     * Unlike the launched handlers, this navigates directly on the calling thread, with no
     * dispatcher switch.
     */
    override fun onFulfillServiceActivationPrerequisites(vehicleInfo: VehicleInfo) {
        MBLoggerKit.d("Navigating to service prerequisites screen", "VehicleAssignment")
        navigator?.onShowServicePrerequisites(
            null,
            vehicleInfo,
            true,
            true
        )
    }

    /**
     * Prerequisites being completed counts as service activation being completed.
     */
    override fun onServiceActivationPrerequisitesCompleted() {
        MBLoggerKit.d("Service activation prerequisites were completed", "VehicleAssignment")
        onServiceActivationCompleted()
    }

    override fun onServiceActivationCompleted() {
        MBLoggerKit.d("Service activation completed -> Overriding missing assignment step SERVICE_ACTIVATION", "VehicleAssignment")
        scope.launch {
            assignmentDataProvider?.getAssignmentData()?.finOrVin
                ?.also { assignmentRepository.overrideMissingAssignmentStep(it, MissingAssignmentStep.SERVICE_ACTIVATION) }
            proceedWithNextStep()
        }
    }

    override fun onServiceOverviewSelected(vehicleInfo: VehicleInfo) {
        MBLoggerKit.d("User selected service overview -> Navigating to service groups screen", "VehicleAssignment")
        navigator?.showServiceGroups(vehicleInfo, false, AssignmentMode.COMPLETION)
    }

    /**
     * The event itself is not read; the vehicle is reloaded from the stored finOrVin, and the
     * coroutine ends without navigating if either finOrVin or the loaded vehicle is null.
     */
    override fun onServiceOverviewSelected(event: ServiceGroupEvent) {
        scope.launch {
            val vehicle = assignmentDataProvider?.getAssignmentData()?.finOrVin?.let {
                MBCarKit.loadVehicleByVinAwait(it) ?: return@launch
            } ?: return@launch
            withContext(Dispatchers.Main) {
                navigator?.showServiceGroups(vehicle, false, AssignmentMode.COMPLETION)
            }
        }
    }

    override fun onIdentityCheckSelected() {
        MBLoggerKit.d("User selected identity check -> Navigating to identity check screen", "VehicleAssignment")
        navigator?.onShowIdentityCheck(false, true)
    }

    override fun onAgreementsSelected() {
        MBLoggerKit.d("User selected agreements -> Navigating to agreements screen", "VehicleAssignment")
        navigator?.showAgreements(AssignmentMode.COMPLETION, false, true)
    }

    override fun onContactChannelSelected(user: User) {
        MBLoggerKit.d("User selected contact channel -> Navigating to contact settings screen", "VehicleAssignment")
        navigator?.onShowContactSettings(user, AssignmentMode.COMPLETION)
    }

    override fun onMePinSelected(pinCategory: PinCategory) {
        MBLoggerKit.d("User selected Mercedes Me Pin -> Navigating to me pin screen", "VehicleAssignment")
        navigator?.showMePin(AssignmentMode.COMPLETION, pinCategory, true)
    }

    override fun onOneDocSelected(linkoutUrl: String?) {
        MBLoggerKit.d("User selected One DoC -> Opening in browser: $linkoutUrl", "VehicleAssignment")
        linkoutUrl?.also { navigator?.showOneDocLinkout(it) }
    }

    override fun onAccountLinkageSelected(finOrVin: String, type: AccountType?) {
        MBLoggerKit.d("User selected account linkage -> Navigating to account linkage screen", "VehicleAssignment")
        navigator?.onShowAccountLinkage(finOrVin, type)
    }

    /**
     * Hands the current finOrVin, or null, to the callback and then clears all references.
     */
    override fun onFinishAssignment() {
        MBLoggerKit.d("Assignment finished on summary screen", "VehicleAssignment")
        finishAndReset(assignmentDataProvider?.getAssignmentData()?.finOrVin)
    }

    override fun onIdentityChecked(successful: Boolean) {
        MBLoggerKit.d("Identity checked -> Overriding missing assignment step IDENTITY_CHECK", "VehicleAssignment")
        scope.launch {
            assignmentDataProvider?.getAssignmentData()?.finOrVin
                ?.also { assignmentRepository.overrideMissingAssignmentStep(it, MissingAssignmentStep.IDENTITY_CHECK) }
            proceedWithNextStep()
        }
    }

    /**
     * The assignment mode comes from the data provider and is null when no provider or data is
     * present.
     */
    override fun onSearchRetailer(dealerRole: DealerRole?) {
        navigator?.startMerchantSearch(dealerRole, assignmentDataProvider?.getAssignmentData()?.assignmentMode)
    }

    /**
     * Re-evaluates without overriding anything, so the same missing step may be shown again if the
     * repository still reports it.
     */
    override fun onReturnFromDealerSearch() {
        scope.launch { proceedWithNextStep() }
    }

    private fun finishAndReset(vin: String?) {
        // The callback must be invoked before reset, which nulls it.
        callback?.onFinish(vin)
        reset()
    }

    companion object {
        /**
         * Holds the single shared coordinator; it is created on the first getInstance call and
         * kept afterwards.
         */
        private var instance: AssignVehicleCoordinatorCompletionImpl? = null

        /**
         * The scope argument only matters on the first call; later calls return the existing
         * instance and ignore it. The default SupervisorJob keeps one failed launched coroutine
         * from cancelling the others in the scope.
         */
        fun getInstance(
            scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        ): AssignVehicleCoordinatorCompletionImpl {
            return instance ?: AssignVehicleCoordinatorCompletionImpl(
                assignmentRepository = MBCarKit.assignmentRepository(),
                scope = scope
            ).also { instance = it }
        }
    }
}
