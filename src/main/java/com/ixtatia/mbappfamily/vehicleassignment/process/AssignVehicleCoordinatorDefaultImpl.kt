/*
 * Drives a multi-screen vehicle assignment flow by turning UI and navigation events into the next
 * screen or a finish. It holds three references: a navigator, a callback and a data provider.
 * Handlers read, change and write back the shared assignment data before choosing the next step.
 * `resetAndStartAssignment` or `configureLifecycleComponents` must run first; until then every
 * navigator and callback call is skipped through safe calls. Assignment events (QR, VIN/VAC,
 * vehicle detection) pass through `showVehicleDetectedOrContinueAssignment` and
 * `continueAssignment`, which check terms, PIN and service activation in that order, while
 * `onCompleteAssignment` picks between the summary screen and finishing. Vehicle lookups run on
 * the given scope and post navigation to `Dispatchers.Main`, and one shared instance is handed out
 * by the companion object.
 */
package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.utils.extensions.orNullIfBlank
import com.ixtatia.mbappfamily.vehicleassignment.model.finOrVinIfFulfilled
import com.ixtatia.mbappfamily.vehicleassignment.navigation.AssignVehicleNavigator
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.AssignmentPreconditions
import mercedesbenz.feature.common.vehicleassignment.model.anyPreconditionMissing
import mercedesbenz.feature.common.vehicleassignment.model.QrAssignmentEvent
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleassignment.process.VehicleAssignmentOption
import mercedesbenz.feature.common.vehiclestage.RegistrationStage
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailFragmentUriDeeplinkHandler
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupEvent

/**
 * Default implementation of the vehicle assignment coordinator.
 * Use an instance of this class at your parent `Activity` with lifecycle components
 * [AssignmentCoordinatorCallback] (from UI triggered events), [AssignVehicleNavigator] (from navigation
 * triggered events) and [AssignmentDataProvider] (for the assignment data), or implement the interface
 * for your specific needs.
 */
class AssignVehicleCoordinatorDefaultImpl private constructor(private val scope: CoroutineScope) :
    AssignVehicleCoordinator {
    /**
     * Null before the flow is started or configured and again after reset. Every use goes through
     * a safe call, so navigation requests made in that state are dropped silently.
     */
    private var navigator: AssignVehicleNavigator? = null

    /**
     * Receives outcome requests: finish, fulfill, permission checks, cancel dialogs and the
     * okay-result updates.
     */
    private var callback: AssignmentCoordinatorCallback? = null
    /**
     * Source of the shared assignment data. Most handlers follow the same cycle: call
     * `getAssignmentData`, mutate the result, then pass it to `updateAssignmentData`.
     */
    private var assignmentDataProvider: AssignmentDataProvider? = null

    /**
     * The callback is notified before reset because reset nulls it; in the other order `onFinish`
     * would never be delivered. The vin defaults to null, for example when camera permission is
     * denied.
     */
    private fun finishAndReset(vin: String? = null) {
        callback?.onFinish(vin)
        reset()
    }

    /**
     * Clears any previous references before installing the new ones, so the branches below
     * navigate with the new navigator. The data is read only after the provider is set.
     */
    override fun resetAndStartAssignment(
        assignmentConfiguration: AssignmentConfiguration,
        callback: AssignmentCoordinatorCallback,
        assignVehicleNavigator: AssignVehicleNavigator,
        assignmentDataProvider: AssignmentDataProvider
    ) {
        reset()
        this.callback = callback
        navigator = assignVehicleNavigator
        this.assignmentDataProvider = assignmentDataProvider
        // Read once and shared by every branch. The `ExternalUrl` branch sets `qrLink` on this
        // object without calling `updateAssignmentData`.
        val assignmentData = assignmentDataProvider.getAssignmentData()

        val assignmentOption = assignmentConfiguration.option
        MBLoggerKit.d("Starting new vehicle assignment flow with assignmentOption: ${assignmentOption?.javaClass?.simpleName} and assignmentData: $assignmentData", "VehicleAssignment")
        // A null option, or any option not listed here, falls through to the actions screen, which
        // receives the stage config and country code.
        when (val option = assignmentConfiguration.option) {
            VehicleAssignmentOption.Vin -> navigator?.showVinAssignment(assignmentData.assignmentMode)
            VehicleAssignmentOption.VinInfo -> navigator?.showVinInfo(assignmentData.assignmentMode)
            // Goes through the permission-aware handler instead of opening the QR screen directly.
            // Without permission, only the callback is asked to request it.
            VehicleAssignmentOption.Qr -> onQrAssignmentSelected(assignmentData.hasCameraPermission)
            VehicleAssignmentOption.QrInfo -> navigator?.showQrInfo(assignmentData.assignmentMode)
            VehicleAssignmentOption.Merchant -> navigator?.startMerchantSearch(
                null,
                assignmentData.assignmentMode
            )
            // The okay result is updated without a vin here. If `finOrVin` is null, no VAC screen
            // is shown and the flow stays where it is.
            VehicleAssignmentOption.Vac -> {
                callback.updateOkayResultForContinueAssignment()

                assignmentData.finOrVin?.let {
                    navigator?.showVacAssignment(it, assignmentData.assignmentMode)
                }
            }
            is VehicleAssignmentOption.ExternalUrl -> {
                assignmentData.qrLink = option.url
                assignmentData.finOrVin?.let {
                    navigator?.showVehicleDetected(
                        it,
                        model = null,
                        preconditions = null,
                        qrLink = option.url,
                        null,
                        assignmentType = AssignmentType.UNKNOWN,
                        startMode = assignmentData.assignmentMode
                    )
                }
            }
            else -> navigator?.showActionsFragment(
                assignmentConfiguration.stageConfig,
                assignmentConfiguration.countryCode,
                assignmentData.assignmentMode
            )
        }
    }

    /**
     * Swaps in new components without resetting and without navigating, so an assignment already
     * in progress continues with them.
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

    /**
     * The URI is forwarded only if the navigator's service details fragment implements the
     * deep-link handler; otherwise it is ignored.
     */
    override fun onContractAssignmentRedirectReceived(uri: String) {
        (navigator?.referenceServiceDetailsV3Fragment() as? ServiceDetailFragmentUriDeeplinkHandler)?.handleUriDeepLink(uri)
    }

    /**
     * Only drops the three references. It neither clears the assignment data nor cancels work
     * already launched on the scope.
     */
    override fun reset() {
        callback = null
        navigator = null
        assignmentDataProvider = null
    }

    /**
     * First marks the assignment as successful where `updateAssignmentData` allows it, then runs
     * the same path as a VIN/VAC assignment.
     */
    override fun onVacValidated(event: VacAssignmentEvent) {
        MBLoggerKit.d("Vac was validated", "VehicleAssignment")
        // Null when the event carries no preconditions. `updateAssignmentData` treats null like
        // "something missing" unless the mode is DEFAULT.
        val hasPreconditionsToSatisfy = event.preconditions?.anyPreconditionMissing
        updateAssignmentData(hasPreconditionsToSatisfy)
        onVehicleAssigned(event)
    }

    /**
     * Update and cancel are handled identically; only the log text differs.
     */
    override fun onCodoAgreementsUpdated(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("Codo agreements were updated and ${if (mandatoryAccepted) "accepted" else "not accepted"}", "VehicleAssignment")
        agreementsUpdated(mandatoryAccepted)
    }

    /**
     * Cancelling with the mandatory agreements still accepted continues the flow just as an update
     * would.
     */
    override fun onCodoAgreementsCancelled(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("Codo agreements were cancelled while ${if (mandatoryAccepted) "accepted" else "not accepted"}", "VehicleAssignment")
        agreementsUpdated(mandatoryAccepted)
    }

    /**
     * Stores `termsAccepted`, then picks exactly one step in priority order: not accepted →
     * complete; PIN still required → PIN screen; already assigned → summary; otherwise fulfill.
     * For example, accepted with `mePinRequired` true opens the PIN screen even if
     * `hasSuccessfullyAssigned` is true.
     */
    private fun agreementsUpdated(mandatoryAccepted: Boolean) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()?.also {
            // When preconditions are null nothing is recorded, but the data is still written back.
            it.preconditions?.termsAccepted = mandatoryAccepted
            assignmentDataProvider?.updateAssignmentData(it)
        }

        // This check does not depend on the data, so it runs even when the provider is gone.
        if (!mandatoryAccepted) {
            onCompleteAssignment()
        } else if (assignmentData?.preconditions?.mePinRequired == true) {
            MBLoggerKit.d("Me Pin required -> Navigating to MePin screen", "VehicleAssignment")
            navigator?.showMePin(assignmentData.assignmentMode)
        } else if (assignmentData?.hasSuccessfullyAssigned == true) {
            MBLoggerKit.d("Has already successfully assigned once-> Navigating to summary screen", "VehicleAssignment")
            navigator?.showSummary(assignmentData.finOrVin, assignmentData.assignmentMode)
        } else {
            // Fulfilment needs the data; with no provider or no data nothing happens here.
            assignmentData?.let {
                MBLoggerKit.d("Fulfill vehicle assignment with $it", "VehicleAssignment")
                callback?.fulfillAssignment(it)
            }
        }
    }

    override fun onMePinSet() {
        MBLoggerKit.d("Mercedes Me PIN was set", "VehicleAssignment")
        // Setting a PIN is not a reset, so the flow may proceed to fulfilment.
        pinUpdated(pinSet = true, pinReset = false)
    }

    override fun onMePinChanged() {
        MBLoggerKit.d("Mercedes Me PIN was changed", "VehicleAssignment")
        // Marked as a reset so that, when nothing else is pending, the flow shows the summary
        // instead of fulfilling.
        pinUpdated(pinSet = true, pinReset = true)
    }

    override fun onMePinCancelled() {
        MBLoggerKit.d("Mercedes Me PIN configuration was cancelled", "VehicleAssignment")
        // A cancelled PIN leaves `mePinRequired` true and completes the assignment.
        pinUpdated(pinSet = false, pinReset = false)
    }

    /**
     * Mirrors `agreementsUpdated` with the roles of terms and PIN swapped. `mePinRequired` is
     * stored as `!pinSet`, so a cancel keeps the PIN marked as required for
     * `onCompleteAssignment`.
     */
    private fun pinUpdated(pinSet: Boolean, pinReset: Boolean) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()?.also {
            it.preconditions?.mePinRequired = !pinSet
            assignmentDataProvider?.updateAssignmentData(it)
        }

        if (!pinSet) {
            onCompleteAssignment()
        } else if (assignmentData?.preconditions?.termsAccepted == false) {
            MBLoggerKit.d("Terms of Use not accepted -> Navigating to Agreements screen", "VehicleAssignment")
            navigator?.showAgreements(assignmentData.assignmentMode, isAssignment = true)
        } else if (assignmentData?.hasSuccessfullyAssigned == true) {
            MBLoggerKit.d(
                "Has already successfully assigned once-> Navigating to summary screen",
                "VehicleAssignment"
            )
            navigator?.showSummary(assignmentData.finOrVin, assignmentData.assignmentMode)
        } else {
            assignmentData?.let {
                // Example: PIN changed, terms accepted, not yet assigned → summary for the current
                // vin without calling `fulfillAssignment`.
                if (pinReset) {
                    MBLoggerKit.d("Pin successfully reset during assignment $it", "VehicleAssignment")
                    navigator?.showSummary(it.finOrVin, it.assignmentMode)
                } else {
                    MBLoggerKit.d("Fulfill vehicle assignment with $it", "VehicleAssignment")
                    callback?.fulfillAssignment(it)
                }
            }
        }
    }

    /**
     * Opens prerequisites for no single service, flagged as activate-all and as part of the
     * functional flow.
     */
    override fun onFulfillServiceActivationPrerequisites(vehicleInfo: VehicleInfo) {
        MBLoggerKit.d("Navigating to service prerequisites screen", "VehicleAssignment")
        navigator?.onShowServicePrerequisites(
            serviceDetails = null,
            vehicleInfo,
            isFromActivateAll = true,
            isFromFunctionalFlow = true
        )
    }

    /**
     * Completing prerequisites is treated as completing activation, which ends in
     * `onCompleteAssignment`.
     */
    override fun onServiceActivationPrerequisitesCompleted() {
        MBLoggerKit.d("Service activation prerequisites were completed", "VehicleAssignment")
        onServiceActivationCompleted()
    }

    override fun onServiceActivationCompleted() {
        MBLoggerKit.d("Service activation was completed", "VehicleAssignment")
        onCompleteAssignment()
    }

    /**
     * Runs on the coordinator scope (IO by default) and returns silently without data or a vin.
     * Navigation is posted to the main thread, and `navigator` is read only then, so a reset in
     * between makes it a no-op.
     */
    override fun onServiceOverviewSelected(event: ServiceGroupEvent) {
        MBLoggerKit.d("User selected service overview", "VehicleAssignment")
        scope.launch {
            val assignmentData = assignmentDataProvider?.getAssignmentData() ?: return@launch
            val finOrVin = assignmentData.finOrVin ?: return@launch
            val vehicleInfo = MBCarKit.loadVehicleByVinAwait(finOrVin)
            if (vehicleInfo != null) {
                // This scope is separate from `scope`, so cancelling the coordinator scope does
                // not cancel this navigation once it is launched.
                CoroutineScope(Dispatchers.Main).launch {
                    navigator?.showServiceGroups(
                        vehicleInfo,
                        readOnlyMode = false,
                        startMode = assignmentData.assignmentMode
                    )
                }
            }
        }
    }

    /**
     * Synchronous variant for when the vehicle is already loaded. `startMode` is null if no data
     * is available.
     */
    override fun onServiceOverviewSelected(vehicleInfo: VehicleInfo) {
        MBLoggerKit.d("User selected service overview -> Navigating to service groups screen", "VehicleAssignment")
        navigator?.showServiceGroups(
            vehicleInfo,
            readOnlyMode = false,
            startMode = assignmentDataProvider?.getAssignmentData()?.assignmentMode
        )
    }

    /**
     * An empty prerequisite list goes straight to details. Otherwise prerequisites open with both
     * flags false, unlike the activate-all path.
     */
    override fun onServiceDetailsSelected(
        serviceDetails: ServiceDetails,
        vehicleInfo: VehicleInfo,
        user: User
    ) {
        if (serviceDetails.prerequisites.isEmpty()) {
            MBLoggerKit.d("User selected service details and no prerequisites are available -> Navigating to service details screen", "VehicleAssignment")
            navigator?.onShowServiceDetails(serviceDetails, vehicleInfo)
        } else {
            MBLoggerKit.d("Prerequisites of service ${serviceDetails.prerequisites} available -> Navigating to service prerequisites screen", "VehicleAssignment")
            navigator?.onShowServicePrerequisites(
                serviceDetails,
                vehicleInfo,
                isFromActivateAll = false,
                isFromFunctionalFlow = false
            )
        }
    }

    override fun onQrInfoSelected() {
        MBLoggerKit.d("User selected qr info -> Navigating to qr info screen", "VehicleAssignment")
        navigator?.showQrInfo(assignmentDataProvider?.getAssignmentData()?.assignmentMode)
    }

    /**
     * With permission, the QR screen opens and garage change observation stops. Without it, only
     * the callback is asked to run a permission check; a later permission outcome is handled by
     * `onQrCodeScannerPermissionsUpdated`.
     */
    override fun onQrAssignmentSelected(hasCameraPermission: Boolean) {
        MBLoggerKit.d("User selected qr assignment -> Navigating to qr assignment screen", "VehicleAssignment")
        if (hasCameraPermission) {
            navigator?.showQrAssignment(assignmentDataProvider?.getAssignmentData()?.assignmentMode)
            callback?.onStopObservingGarageVehicleChanges()
        } else {
            callback?.onPermissionCheckForQrAssignmentRequired()
        }
    }

    override fun onVinInfoSelected() {
        MBLoggerKit.d("User selected vin info -> Navigating to vin info screen", "VehicleAssignment")
        navigator?.showVinInfo(assignmentDataProvider?.getAssignmentData()?.assignmentMode)
    }

    override fun onVinAssignmentSelected() {
        MBLoggerKit.d(
            "User selected vin assignment -> Navigating to vin assignment screen",
            "VehicleAssignment"
        )
        navigator?.showVinAssignment(assignmentDataProvider?.getAssignmentData()?.assignmentMode)
    }

    /**
     * A null dealer role is passed through, as in the Merchant start option.
     */
    override fun onSearchRetailer(dealerRole: DealerRole?) {
        MBLoggerKit.d("User selected dealer search -> Navigating to dealer search screen", "VehicleAssignment")
        navigator?.startMerchantSearch(
            dealerRole,
            startMode = assignmentDataProvider?.getAssignmentData()?.assignmentMode
        )
    }

    /**
     * QR path: `legacyVehicle` is always cleared first, success is recorded only for events
     * without error, and the shared detection path then runs with no VAC.
     */
    override fun onVehicleAssigned(event: QrAssignmentEvent) {
        MBLoggerKit.d("Vehicle got assigned by QR code", "VehicleAssignment")
        assignmentDataProvider?.let {
            val assignmentData = it.getAssignmentData()
            // If the provider returns null, null is passed back to `updateAssignmentData`.
            assignmentData?.legacyVehicle = false
            it.updateAssignmentData(assignmentData)
        }
        if (!event.hasError) {
            val hasPreconditionsToSatisfy = event.preconditions?.anyPreconditionMissing
            updateAssignmentData(hasPreconditionsToSatisfy)
        }
        showVehicleDetectedOrContinueAssignment(
            event.finOrVin,
            event.qrCode,
            vac = null,
            event.assignmentType,
            event.preconditions,
            event.vehicleModelName
        )
    }

    /**
     * Copies the confirmed detection into the data. `finOrVin`, `masterUser` and
     * `verifiedAssignment` are always overwritten; preconditions, QR link and VAC only when
     * non-null. A QR link also marks the vehicle as non-legacy.
     */
    override fun onContinueAssignmentAfterVehicleDetection(vehicleDetection: VehicleDetection) {
        MBLoggerKit.d("Vehicle detection got confirmed by user", "VehicleAssignment")
        assignmentDataProvider?.let { assignmentDataProvider ->
            val assignmentData = assignmentDataProvider.getAssignmentData()?.apply {
                this.finOrVin = vehicleDetection.finOrVin
                vehicleDetection.preconditions?.let {
                    this.preconditions = it
                }
                masterUser = vehicleDetection.assignmentType == AssignmentType.OWNER
                vehicleDetection.qrLink?.let {
                    this.qrLink = it
                    this.legacyVehicle = false
                }
                vehicleDetection.vac?.let {
                    this.vac = it
                }
                verifiedAssignment = vehicleDetection.validated
            }

            assignmentDataProvider.updateAssignmentData(assignmentData)
        }
        // Uses the detection's own preconditions rather than the stored ones, so a detection
        // without preconditions skips the terms and PIN checks.
        continueAssignment(vehicleDetection.finOrVin, vehicleDetection.preconditions)
    }

    /**
     * Stores the vin as a non-legacy vehicle, hands the vin to the callback's okay result, opens
     * the VAC screen and stops garage observation, in that order.
     */
    override fun onVaCodeGenerated(vin: String) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()?.also {
            it.finOrVin = vin
            it.legacyVehicle = false
            assignmentDataProvider?.updateAssignmentData(it)
        }
        callback?.updateOkayResultForContinueAssignment(vin)

        MBLoggerKit.d(
            "VIN was entered and VAC generated -> Navigating to vac assignment screen",
            "VehicleAssignment"
        )
        navigator?.showVacAssignment(
            vin,
            startMode = assignmentData?.assignmentMode
        )

        callback?.onStopObservingGarageVehicleChanges()
    }

    /**
     * The vehicle is still stored as non-legacy. The RIF help screen receives only the vin, with
     * no start mode.
     */
    override fun onNoRifVehicleDetected(vin: String) {
        assignmentDataProvider?.let {
            val assignmentData = it.getAssignmentData()
            assignmentData?.finOrVin = vin
            assignmentData?.legacyVehicle = false
            it.updateAssignmentData(assignmentData)
        }
        MBLoggerKit.d(
            "Vehicle without Rif was detected -> Navigating to rif help screen",
            "VehicleAssignment"
        )
        navigator?.onNoRifSupport(vin)
    }

    /**
     * Marking the vehicle legacy makes `canShowServiceActivation` return false if the flow later
     * continues.
     */
    override fun onLegacyVehicleDetected(vin: String) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()?.also {
            it.finOrVin = vin
            it.legacyVehicle = true
            assignmentDataProvider?.updateAssignmentData(it)
        }
        MBLoggerKit.d(
            "Vehicle without connectivity was detected " +
                    "-> Navigating to legacy vehicle screen",
            "VehicleAssignment"
        )
        navigator?.onLegacyVehicle(
            vin,
            startMode = assignmentData?.assignmentMode
        )
    }

    override fun onVehiclePairingSelected(stageConfig: StageConfig?, countryCode: String?) {
        MBLoggerKit.d(
            "User selected vehicle pairing -> Navigating to vehicle assignment screen",
            "VehicleAssignment"
        )
        navigator?.showActionsFragment(
            stageConfig,
            countryCode,
            assignmentDataProvider?.getAssignmentData()?.assignmentMode
        )
    }

    /**
     * The first flag is true only in REGISTRATION mode; the second is always true.
     */
    override fun onIdentityCheckSelected() {
        MBLoggerKit.d(
            "User selected identity check -> Navigating to identity check screen",
            "VehicleAssignment"
        )
        navigator?.onShowIdentityCheck(
            assignmentDataProvider?.getAssignmentData()?.assignmentMode == AssignmentMode.REGISTRATION,
            true
        )
    }

    /**
     * Opened from a selection, so it is not an assignment step and is added to the back stack,
     * unlike the agreements step inside `continueAssignment`.
     */
    override fun onAgreementsSelected() {
        MBLoggerKit.d(
            "User selected agreements -> Navigating to agreements screen",
            "VehicleAssignment"
        )
        navigator?.showAgreements(
            assignmentDataProvider?.getAssignmentData()?.assignmentMode,
            isAssignment = false,
            addToBackStack = true
        )
    }

    override fun onContactChannelSelected(user: User) {
        MBLoggerKit.d(
            "User selected contact channel -> Navigating to contact settings screen",
            "VehicleAssignment"
        )
        navigator?.onShowContactSettings(
            user,
            assignmentDataProvider?.getAssignmentData()?.assignmentMode
        )
    }

    /**
     * Opened from a selection with an explicit category and added to the back stack, unlike the
     * required-PIN step.
     */
    override fun onMePinSelected(pinCategory: PinCategory) {
        MBLoggerKit.d(
            "User selected Mercedes Me Pin -> Navigating to me pin screen",
            "VehicleAssignment"
        )
        navigator?.showMePin(
            startMode = assignmentDataProvider?.getAssignmentData()?.assignmentMode,
            pinCategory = pinCategory,
            addToBackStack = true
        )
    }

    /**
     * A null link is only logged; no navigation happens.
     */
    override fun onOneDocSelected(linkoutUrl: String?) {
        MBLoggerKit.d("User selected One DoC -> Opening in browser: $linkoutUrl", "VehicleAssignment")
        linkoutUrl?.also { navigator?.showOneDocLinkout(it) }
    }

    /**
     * Only logs; no screen is opened.
     */
    override fun onInternetInTheCarSelected() {
        MBLoggerKit.d("User selected internet in the car -> Stub", "VehicleAssignment")
    }

    /**
     * Vin and account type are passed unchanged; the assignment data is neither read nor changed.
     */
    override fun onAccountLinkageSelected(finOrVin: String, type: AccountType?) {
        MBLoggerKit.d(
            "User selected account linkage -> Navigating to account linkage screen",
            "VehicleAssignment"
        )
        navigator?.onShowAccountLinkage(finOrVin, type)
    }

    /**
     * Finishes with the stored vin, which may be null if no vehicle was identified.
     */
    override fun onFinishAssignment() {
        MBLoggerKit.d("Assignment finished on summary screen", "VehicleAssignment")
        finishAndReset(assignmentDataProvider?.getAssignmentData()?.finOrVin)
    }

    /**
     * VIN/VAC path: unlike the QR handler, it records no success flag itself; `onVacValidated`
     * does that before calling here.
     */
    override fun onVehicleAssigned(event: VacAssignmentEvent) {
        MBLoggerKit.d("Vehicle got assigned by Vin/Vac", "VehicleAssignment")
        assignmentDataProvider?.let {
           val assignmentData = it.getAssignmentData()
            assignmentData?.legacyVehicle = false
            it.updateAssignmentData(assignmentData)
        }
        showVehicleDetectedOrContinueAssignment(
            event.finOrVin,
            null,
            event.vac,
            event.assignmentType,
            event.preconditions,
            event.model
        )
    }

    /**
     * Decides how the flow ends. DEFAULT mode with a precondition still missing → finish with
     * `finOrVinIfFulfilled`. REGISTRATION mode, or any mode with a non-blank vin → summary.
     * Otherwise → finish. Example: DEFAULT, PIN cancelled (`mePinRequired` true) → finish instead
     * of summary.
     */
    override fun onCompleteAssignment() {
        MBLoggerKit.d("Assignment flow completed", "VehicleAssignment")
        val assignmentData = assignmentDataProvider?.getAssignmentData()

        if (assignmentData?.assignmentMode == AssignmentMode.DEFAULT &&
            assignmentData.preconditions?.anyPreconditionMissing == true
        ) {
            MBLoggerKit.d("Flow started from garage and preconditions are missing -> Finish assignment flow", "VehicleAssignment")
            finishAndReset(assignmentData.finOrVinIfFulfilled)
        } else {
            // With no data at all, both checks fail and the flow finishes with a null vin.
            if (assignmentData?.assignmentMode == AssignmentMode.REGISTRATION ||
                assignmentData?.finOrVin?.orNullIfBlank() != null
            ) {
                MBLoggerKit.d("AssignmentMode is registration -> Navigating to summary screen", "VehicleAssignment")
                navigator?.showSummary(assignmentData?.finOrVin, assignmentData?.assignmentMode)
            } else {
                MBLoggerKit.d("User is not vehicle-owner -> Finish assignment flow", "VehicleAssignment")
                finishAndReset(assignmentData?.finOrVinIfFulfilled)
            }
        }
    }

    /**
     * Only asks the callback to show a dialog; the decision arrives in
     * `onCancelAssignmentDialogResult`.
     */
    override fun onCancelAssignment() {
        MBLoggerKit.d("Assignment flow cancel clicked. Showing dialog.", "VehicleAssignment")
        callback?.onCancelAssignmentChosen()
    }

    /**
     * A false result does nothing and the flow stays on the current screen. A true result in
     * REGISTRATION mode shows the summary without a vin.
     */
    override fun onCancelAssignmentDialogResult(cancelAssignment: Boolean) {
        if (cancelAssignment) {
            val assignmentData = assignmentDataProvider?.getAssignmentData()
            if (assignmentData?.assignmentMode == AssignmentMode.REGISTRATION) {
                MBLoggerKit.d("AssignmentMode is registration -> Navigating to summary screen", "VehicleAssignment")
                navigator?.showSummary(null, assignmentData.assignmentMode)
            } else {
                MBLoggerKit.d("User is not vehicle-owner -> Finish assignment flow", "VehicleAssignment")
                finishAndReset(assignmentData?.finOrVinIfFulfilled)
            }
        }
    }

    /**
     * Granted → QR screen. Denied → summary in REGISTRATION mode, or finish with no vin in any
     * other mode.
     */
    override fun onQrCodeScannerPermissionsUpdated(permissionsGranted: Boolean) {
        val assignmentMode = assignmentDataProvider?.getAssignmentData()?.assignmentMode
        if (permissionsGranted) {
            MBLoggerKit.d("Camera permissions granted -> Navigating to qr assignment screen", "VehicleAssignment")
            navigator?.showQrAssignment(assignmentMode)
        } else {
            if (assignmentMode == AssignmentMode.REGISTRATION) {
                MBLoggerKit.d("Camera permissions denied during registration flow -> Navigating to summary screen", "VehicleAssignment")
                navigator?.showSummary(
                    finOrVin = null,
                    startMode = assignmentMode
                )
            } else {
                MBLoggerKit.d("Camera permissions denied -> Finish assignment flow", "VehicleAssignment")
                finishAndReset()
            }
        }
    }

    /**
     * Merges the event into the stored data, copying optional values only when non-null and always
     * resetting `masterUser` from the type. Missing preconditions open the vehicle detected screen
     * for confirmation; otherwise the flow continues immediately.
     */
    private fun showVehicleDetectedOrContinueAssignment(
        finOrVin: String,
        qrLink: String?,
        vac: String?,
        assignmentType: AssignmentType,
        preconditions: AssignmentPreconditions?,
        model: String?
    ) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()
        assignmentData?.run {
            this.finOrVin = finOrVin
            qrLink?.let {
                this.qrLink = it
            }
            vac?.let {
                this.vac = it
            }
            preconditions?.let {
                this.preconditions = it
            }
            this.masterUser = assignmentType == AssignmentType.OWNER
        }

        // Null preconditions count as nothing missing, so the flow continues directly.
        if (preconditions != null && preconditions.anyPreconditionMissing) {
            MBLoggerKit.d("Preconditions are missing -> Navigating to vehicle detected screen", "VehicleAssignment")
            navigator?.showVehicleDetected(
                finOrVin,
                model,
                preconditions,
                qrLink,
                vac,
                assignmentType,
                startMode = assignmentData?.assignmentMode
            )
        } else {
            // Receives the vin before continuing, whereas the `Vac` start option updates it
            // without one.
            callback?.updateOkayResultForContinueAssignment(finOrVin)

            // Set on the object before `continueAssignment`, which reads `verifiedAssignment`
            // through `canShowServiceActivation`. The write-back through `updateAssignmentData`
            // only happens after `continueAssignment` returns.
            assignmentData?.verifiedAssignment = true
            continueAssignment(finOrVin, preconditions)
        }
        // Runs after either branch, possibly while a vehicle lookup started by
        // `continueAssignment` is still pending.
        assignmentDataProvider?.updateAssignmentData(assignmentData)
    }

    /**
     * Checks in fixed order: terms not accepted → agreements; PIN required → PIN; service
     * activation allowed → pre-activation screen; non-owner → service groups; otherwise complete.
     */
    private fun continueAssignment(
        finOrVin: String,
        preconditions: AssignmentPreconditions?
    ) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()

        // Null preconditions skip both checks, because only an explicit false or true triggers
        // them.
        if (preconditions?.termsAccepted == false) {
            MBLoggerKit.d("Terms of Use not accepted -> Navigating to Agreements screen", "VehicleAssignment")
            navigator?.showAgreements(assignmentData?.assignmentMode, isAssignment = true)
        } else if (preconditions?.mePinRequired == true) {
            MBLoggerKit.d("Me Pin required -> Navigating to MePin screen", "VehicleAssignment")
            navigator?.showMePin(assignmentData?.assignmentMode)
        } else if (canShowServiceActivation()) {
            scope.launch {
                val vehicleInfo = MBCarKit.loadVehicleByVinAwait(finOrVin)
                // If the vehicle cannot be loaded, nothing further happens on this path; the
                // non-owner path instead falls back to `onCompleteAssignment`.
                if (vehicleInfo != null) {
                    // The pre-activation screen is requested only in REGISTRATION mode.
                    val stageConfig = RegistrationStage.ServiceActivation(
                        shouldShowPreActivationScreen = assignmentData?.assignmentMode == AssignmentMode.REGISTRATION
                    ).toStageConfig()

                    CoroutineScope(Dispatchers.Main).launch {
                        MBLoggerKit.d("Connect vehicle successfully assigned to vehicle owner -> Navigating to service activation screen", "VehicleAssignment")
                        navigator?.showPreServiceActivation(
                            vehicleInfo,
                            stageConfig = stageConfig,
                            startMode = assignmentData?.assignmentMode
                        )
                    }
                }
            }
        } else {
            // Only an explicit false counts as non-owner; a null `masterUser` goes to completion.
            if (assignmentData?.masterUser == false) {
                scope.launch {
                    val vehicleInfo = MBCarKit.loadVehicleByVinAwait(finOrVin)
                    CoroutineScope(Dispatchers.Main).launch {
                        if (vehicleInfo != null) {
                            navigator?.showServiceGroups(
                                vehicleInfo,
                                readOnlyMode = false,
                                startMode = assignmentData?.assignmentMode
                            )
                        } else {
                            // Runs on the main thread as a fallback when the vehicle lookup
                            // returns null.
                            onCompleteAssignment()
                        }
                    }
                }
            } else {
                onCompleteAssignment()
            }
        }
    }

    /**
     * Every flag must hold its exact value. Null data, or a null flag, yields false, as does a
     * missing provider.
     */
    private fun canShowServiceActivation(): Boolean {
        val vehicleDetectionProvider = assignmentDataProvider
        if (vehicleDetectionProvider != null) {
            val assignmentData = vehicleDetectionProvider.getAssignmentData()
            if (assignmentData != null &&
                assignmentData.masterUser == true &&
                assignmentData.legacyVehicle == false &&
                assignmentData.verifiedAssignment == true
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Sets `hasSuccessfullyAssigned` when nothing is missing, or always in DEFAULT mode. Example:
     * null in REGISTRATION mode → unchanged; true in DEFAULT mode → set.
     */
    private fun updateAssignmentData(hasPreconditionsToSatisfy: Boolean?) {
        val assignmentData = assignmentDataProvider?.getAssignmentData()
        if (hasPreconditionsToSatisfy == false ||
            assignmentData?.assignmentMode == AssignmentMode.DEFAULT
        ) {
            assignmentDataProvider?.let { dataProvider ->
                assignmentData?.hasSuccessfullyAssigned = true
                dataProvider.updateAssignmentData(assignmentData)
            }
        }
    }

    /**
     * Opens the QR screen directly in DEFAULT mode with the flag false, with no permission check
     * and without stopping garage observation.
     */
    override fun onQrAssignmentSelected() {
        navigator?.showQrAssignment(AssignmentMode.DEFAULT, false)
    }

    companion object {

        /**
         * Holds the one shared coordinator; the scope passed on the first `getInstance` call is
         * kept for good.
         */
        private var instance: AssignVehicleCoordinatorDefaultImpl? = null

        /**
         * The default scope uses a `SupervisorJob`, so one failed launch does not cancel the
         * others. Once an instance exists, the `scope` argument is ignored.
         */
        fun getInstance(scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)): AssignVehicleCoordinatorDefaultImpl {
            return instance ?: AssignVehicleCoordinatorDefaultImpl(scope).also {
                instance = it
            }
        }
    }
}
