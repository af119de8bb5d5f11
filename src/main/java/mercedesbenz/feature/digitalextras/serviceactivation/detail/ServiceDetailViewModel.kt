/*
 * Drives the detail screen for one vehicle service. It holds the current ServiceDetails, fills
 * LiveData fields for the descriptions, the linkout row and a bottom action button, and emits
 * one-shot events that the screen uses to navigate or open a browser. On creation it starts
 * watching service updates and loads its data. Both refreshData and onServicesUpdated end in
 * updateBottomContainer, which asks ServiceActionTypeInteractor for the action type and derives
 * the button text, visibility and info text from it. A button click asks for the same action type
 * again and dispatches to activation, purchase, prerequisite completion or contract management,
 * and activation starts a ten-second timer after which the pending-activation hint may appear.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.provideFormattedText
import mercedesbenz.feature.common.utils.extensions.toServiceDetails
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.purchasingprovider.interactor.PurchasingProviderInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.detail.interactor.ServiceActionTypeInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.detail.model.ServiceActionType
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

/**
 * serviceDetails is a var because onServicesUpdated replaces it when a matching service arrives,
 * so every method reads the latest copy. The parameters without val or var are passed straight to
 * BaseServiceActivationViewModel.
 */
class ServiceDetailViewModel(
    private var serviceDetails: ServiceDetails,
    private val chargingContractUriParser: ChargingContractRedirectUriParser,
    private val vodafoneServiceUriParser: VodafoneContractRedirectUriParser,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val serviceActionTypeInteractor: ServiceActionTypeInteractor,
    private val purchasingProviderInteractor: PurchasingProviderInteractor,
    vehicle: VehicleInfo,
    isRegistration: Boolean,
    serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    vehicleInfoInteractor: VehicleInfoInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    val userDataInteractor: UserDataInteractor,
    private val cpdStringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider,
    layoutDirection: LayoutDirection,
) : BaseServiceActivationViewModel(
    vehicle,
    isRegistration,
    serviceActivationInteractor,
    servicePreconditionInteractor,
    vehicleInfoInteractor,
    vehicleImageInteractor,
    userDataInteractor,
    vehicleServiceInteractor,
    servicePrerequisitesInteractor,
    errorMessageProvider,
    layoutDirection,
) {
    /**
     * Holds the activation timer started by monitorServiceActivation. It stays null until the
     * first activation, and updateBottomContainer checks whether it has completed so it can
     * re-show the pending hint.
     */
    private var infoSectionDelayJob: Job? = null
    /**
     * title and bannerUrl are read once from the constructor details and do not follow later
     * replacements of serviceDetails.
     */
    val title = serviceDetails.title
    val bannerUrl = serviceDetails.bannerUrl
    val shortDescription = MutableLiveData<String>()
    val longDescription = MutableLiveData<String>()
    val linkoutAvailable = MutableLiveData(false)
    val linkoutIconRes = MutableLiveData<Int>()
    val linkoutTitle = MutableLiveData<String>()
    val additionalBottomActionInfo = MutableLiveData<String>()
    val bottomActionButtonText = MutableLiveData<String>()
    /**
     * Starts true only when the service is already ACTIVATION_PENDING; for example, ACTIVE gives
     * false. Later changes come from onActivateService and onServicesUpdated.
     */
    val progressBottomAction = MutableLiveData(
        serviceDetails.activationStatus in listOf(ServiceStatus.ACTIVATION_PENDING),
    )
    val bottomActionContainerVisible = MutableLiveData(false)
    val additionalBottomActionInfoVisible = MutableLiveData(false)
    val loading = MutableLiveData<Boolean>()
    /**
     * browserContractEvent carries a URL whose redirect token has already been replaced, the
     * charging management event carries the vehicle's finOrVin, and serviceActivatedEvent carries
     * the service title.
     */
    val browserContractEvent = MutableLiveEvent<String>()
    val chargingContractManagementEvent = MutableLiveEvent<String>()
    val accountLinkageEvent = MutableLiveEvent<AccountLinkageEvent>()
    val serviceActivatedEvent = MutableLiveEvent<String>()
    val purchaseServiceDeeplinkEvent = MutableLiveUnitEvent()
    val purchaseServiceLinkoutEvent = MutableLiveEvent<ServiceDetails>()

    /**
     * Starts observing service updates, then runs the first load of the descriptions, the linkout
     * and the bottom action.
     */
    init {
        observeServiceUpdates()
        refreshData()
    }

    /**
     * Runs the three loaders in this order inside launchStateful with the loading LiveData, so the
     * bottom container is filled last.
     */
    fun refreshData() {
        viewModelScope.launchStateful(loading) {
            loadLongDescription()
            evaluateLinkout()
            updateBottomContainer()
        }
    }

    /**
     * Does nothing when the service does not support account linkage, which matches
     * evaluateLinkout hiding the linkout in that case.
     */
    fun onLinkoutClicked() {
        if (serviceDetails.supportsAccountLinkage) {
            accountLinkageEvent.sendEvent(
                AccountLinkageEvent(serviceDetails.finOrVin, serviceDetails.serviceId),
            )
        }
    }

    /**
     * Replaces the literal placeholder token, case-sensitively, with the parser's redirect URI. A
     * null linkout URL sends no event.
     */
    private fun onShowChargingWeb(linkoutUrl: String?) {
        linkoutUrl?.replace(
            "REDIRECT_PLACEHOLDER_CHARGING",
            chargingContractUriParser.redirectUri,
            ignoreCase = false,
        )?.let {
            browserContractEvent.sendEvent(it)
        }
    }

    /**
     * Works like onShowChargingWeb but uses its own placeholder token and the second redirect
     * parser.
     */
    private fun onShowVodafoneWeb(linkoutUrl: String?) {
        linkoutUrl?.replace(
            "REDIRECT_PLACEHOLDER_VODAFONE",
            vodafoneServiceUriParser.redirectUri,
            ignoreCase = false,
        )?.let {
            browserContractEvent.sendEvent(it)
        }
    }

    /**
     * The action type is looked up again at click time rather than reused from
     * updateBottomContainer, so it reflects the current serviceDetails. NONE does nothing.
     */
    fun onBottomActionButtonClicked() {
        viewModelScope.launchStateful(loading) {
            when (serviceActionTypeInteractor.getServiceActionType(serviceDetails, vehicle)) {
                ServiceActionType.ACTIVATE -> onActivateService()
                ServiceActionType.PURCHASE -> onPurchaseService()
                ServiceActionType.COMPLETE -> onFulfillServicePrerequisites()
                ServiceActionType.CHARGING_NATIVE -> chargingContractManagementEvent.sendEvent(vehicle.finOrVin)
                ServiceActionType.CHARGING_WEB -> onShowChargingWeb(serviceDetails.linkOutUrl)
                ServiceActionType.VODAFONE -> onShowVodafoneWeb(serviceDetails.linkOutUrl)
                ServiceActionType.NONE -> { /* NOOP */ }
            }
        }
    }

    /**
     * Requests activation of this single service, shows the progress state at once and starts the
     * timer that may later show the duration hint.
     */
    private fun onActivateService() {
        activateServices(listOf(ServiceStatusDesire(serviceDetails.serviceId, true)))
        progressBottomAction.value = true
        monitorServiceActivation()
    }

    /**
     * Only the DEEPLINK and LINKOUT purchase actions do anything. DEEPLINK goes through the
     * purchasing provider first, while LINKOUT hands the details to the screen.
     */
    private fun onPurchaseService() {
        when (serviceDetails.purchaseAction) {
            PurchaseAction.DEEPLINK -> handlePurchasingAction(serviceDetails)
            PurchaseAction.LINKOUT -> purchaseServiceLinkoutEvent.sendEvent(serviceDetails)
            else -> Unit // NOOP
        }
    }

    /**
     * The deeplink event is sent only after startPurchasing returns, inside its own launchStateful
     * block with the loading LiveData.
     */
    private fun handlePurchasingAction(serviceDetails: ServiceDetails) {
        viewModelScope.launchStateful(loading) {
            purchasingProviderInteractor.startPurchasing(serviceDetails.finOrVin, serviceDetails.serviceId)
            purchaseServiceDeeplinkEvent.sendEvent()
        }
    }

    /**
     * Delegates to the base class check, passing the current details.
     */
    private fun onFulfillServicePrerequisites() {
        checkForSinglePrerequisites(serviceDetails)
    }

    /**
     * Looks the service up by id across all groups. When no service matches, the previous
     * serviceDetails are kept and the status switch below runs on them.
     */
    override fun onServicesUpdated(groups: List<ServiceGroup>, countryCode: String) {
        val service = groups.flatMap { it.services }.find { it.id == serviceDetails.serviceId }
        service?.toServiceDetails(serviceDetails.finOrVin)?.let {
            serviceDetails = it
        }

        // For example, an update to ACTIVE stops the progress, re-evaluates the linkout and sends
        // the title for the activation message. INACTIVE, DEACTIVATION_PENDING and
        // ACTIVATION_PENDING all hide the linkout, and only ACTIVATION_PENDING keeps the progress
        // on.
        when (serviceDetails.activationStatus) {
            ServiceStatus.ACTIVE -> {
                progressBottomAction.value = false
                evaluateLinkout()
                serviceActivatedEvent.sendEvent(serviceDetails.title)
            }
            ServiceStatus.INACTIVE, ServiceStatus.DEACTIVATION_PENDING -> {
                progressBottomAction.value = false
                linkoutAvailable.value = false
            }
            ServiceStatus.ACTIVATION_PENDING -> {
                progressBottomAction.value = true
                linkoutAvailable.value = false
            }
            else -> {
                MBLoggerKit.wtf("This should never being reached, since a service should not be updated to an unhandled status.")
                linkoutAvailable.value = false
            }
        }
        // The button text and visibility are recomputed for the new status in every branch.
        viewModelScope.launchStateful(loading) {
            updateBottomContainer()
        }
    }

    /**
     * With COUNTDOWN_TIMER at 10_000 ms, the log reads 10 sec. The job reference is kept so that
     * updateBottomContainer can tell when the delay has passed.
     */
    private fun monitorServiceActivation() {
        MBLoggerKit.d("Started service activation detail view timer for: ${COUNTDOWN_TIMER.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds} sec.")
        infoSectionDelayJob = viewModelScope.launch {
            delay(COUNTDOWN_TIMER)
            MBLoggerKit.d("Timer for service activation detail view ended.")
            showAdditionalInfoSection()
        }
    }

    /**
     * Shows the duration hint only while the service is still ACTIVATION_PENDING; for any other
     * status it leaves the fields unchanged.
     */
    fun showAdditionalInfoSection() {
        if (serviceDetails.activationStatus == ServiceStatus.ACTIVATION_PENDING) {
            additionalBottomActionInfo.value =
                cpdStringProvider.getString(R.string.services_activation_duration_text).withBidiCompatibility()
            additionalBottomActionInfoVisible.value = true
        }
    }

    /**
     * Derives the button text, container visibility and info text from a single action type
     * lookup.
     */
    private suspend fun updateBottomContainer() {
        val actionType = serviceActionTypeInteractor.getServiceActionType(serviceDetails, vehicle)
        // NONE maps to no resource, so the button text becomes an empty string. The three contract
        // types share one label.
        val buttonTextRes = when (actionType) {
            ServiceActionType.ACTIVATE -> R.string.services_activate_button
            ServiceActionType.PURCHASE -> R.string.activate_services_purchase_button
            ServiceActionType.COMPLETE -> R.string.service_detail_button_complete
            ServiceActionType.CHARGING_NATIVE,
            ServiceActionType.CHARGING_WEB,
            ServiceActionType.VODAFONE,
            -> R.string.service_details_manage_contract_button
            ServiceActionType.NONE -> null
        }?.let(cpdStringProvider::getString) ?: ""
        bottomActionButtonText.value = buttonTextRes
        // The two web contract types show the container only when a linkout URL exists; for
        // example, CHARGING_WEB with a null URL gives false.
        bottomActionContainerVisible.value = when (actionType) {
            ServiceActionType.CHARGING_WEB,
            ServiceActionType.VODAFONE,
            ->
                serviceDetails.linkOutUrl != null

            ServiceActionType.NONE -> false
            else -> true
        }

        // COMPLETE always shows the missing-data hint. Otherwise the pending hint is re-shown only
        // if the activation timer has already finished, and a null or still running job shows
        // nothing here.
        if (actionType == ServiceActionType.COMPLETE) {
            additionalBottomActionInfo.value =
                cpdStringProvider.getString(R.string.services_missing_data_info_text).withBidiCompatibility()
            additionalBottomActionInfoVisible.value = true
        } else {
            infoSectionDelayJob.takeIf {
                it?.isCompleted == true
            }?.let {
                showAdditionalInfoSection()
            }
        }
    }

    /**
     * The title and icon are set only when linkage is supported; otherwise only the availability
     * flag is cleared.
     */
    private fun evaluateLinkout() {
        if (serviceDetails.supportsAccountLinkage) {
            linkoutAvailable.value = true
            linkoutTitle.value = cpdStringProvider.getString(R.string.account_linkage_groups_title)
            linkoutIconRes.value = R.drawable.ic_link
        } else {
            linkoutAvailable.value = false
        }
    }

    /**
     * longDescription is set only on success, so a failed fetch keeps the previous value. The
     * short description comes from serviceDetails in either case.
     */
    private suspend fun loadLongDescription() {
        vehicleServiceInteractor.getServiceLongDescription(serviceDetails.serviceId)
            .onSuccess {
                longDescription.value = it.provideFormattedText()
            }
        shortDescription.value = serviceDetails.shortDescription.withBidiCompatibility()
    }

    /**
     * Payload for accountLinkageEvent, built from the current serviceDetails in onLinkoutClicked.
     */
    data class AccountLinkageEvent(
        val finOrVin: String,
        val serviceId: Int,
    )

    private companion object {
        /**
         * Delay in milliseconds before the pending-activation hint may appear.
         */
        const val COUNTDOWN_TIMER = 10_000L
    }
}
