/*
 * Drives the screen that lists what a vehicle service still needs before it can be activated. On
 * creation it collects a flow of service details and republishes each emission as LiveData: banner
 * and texts, flags about unknown, supported and fulfillable prerequisites, and a sorted item list.
 * When no supported and no unknown prerequisites remain, it sends a one-shot event instead. Dealer
 * and phone data are derived once from the vehicle, and the static button texts are set
 * synchronously in init. Click handlers record tracking events and then send one-shot events,
 * start the activation request, or notify the coordinator.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.GeneralData
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.PrerequisiteData
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.ServiceDetailData
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.UnknownPrerequisiteData
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.WizardData
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.tracking.PrerequisitesTrackingEvent

public class ServicePrerequisiteViewModel(
    public val vehicle: VehicleInfo,
    public val isFromActivateAll: Boolean,
    public val isFromFunctionalFlow: Boolean,
    internal val servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    private val serviceActivationInteractor: ServiceActivationInteractor,
    private val serviceActivationCoordinator: ServiceActivationCoordinator?,
    private val cpdStringProvider: StringProvider,
    private val userDataInteractor: UserDataInteractor,
) : ViewModel() {

    public companion object {
        /**
         * The dealer name line of the dealer button is drawn at 75% of the button's text size.
         */
        private const val DEALER_FONT_SIZE_PROPORTION = 0.75f
    }

    public val currentServiceDetails: MutableLiveData<ServiceDetails> = MutableLiveData()
    public val serviceDetailData: MutableLiveData<ServiceDetailData> = MutableLiveData()
    public val prerequisiteData: MutableLiveData<PrerequisiteData> = MutableLiveData()
    /**
     * The list is mutated in place, so observers learn of changes only through dispatchChange, not
     * through assignment.
     */
    public val livePrerequisiteItems: MutableLiveArrayList<ServicePrerequisiteItem> =
        MutableLiveArrayList(listOf())
    public val generalData: MutableLiveData<GeneralData> = MutableLiveData()
    public val unknownPrerequisiteData: MutableLiveData<UnknownPrerequisiteData> = MutableLiveData()
    /**
     * Picks the first dealer with the SERVICE role; when there is none, this and phoneNumber are
     * both null.
     */
    private val serviceDealer = vehicle.dealers.firstOrNull { it.role == DealerRole.SERVICE }?.merchant
    /**
     * The landline wins over the mobile only when it is non-null; an empty phone string still
     * blocks the mobile. For example, phone null and mobile " 555 " gives "555".
     */
    public val phoneNumber: String? = (serviceDealer?.communication?.phone ?: serviceDealer?.communication?.mobile)?.trim()

    public val startCompletionEvent: MutableLiveEvent<WizardData> = MutableLiveEvent()
    public val callDealerEvent: MutableLiveEvent<String> = MutableLiveEvent()
    public val callHotLineEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()
    public val noPrerequisitesLeftEvent: MutableLiveEvent<ServiceDetails> = MutableLiveEvent()
    public val errorEvent: MutableLiveUnitEvent = MutableLiveUnitEvent()

    /**
     * The properties above are declared before this block, so serviceDealer and phoneNumber
     * already hold values when setupScreen reads them.
     */
    init {
        observeServiceStatus()
        setupScreen()
    }

    private fun observeServiceStatus() {
        viewModelScope.launch {
            // isFromActivateAll decides whether the flow covers all services, and every emission
            // refreshes all the LiveData below.
            servicePrerequisitesInteractor.serviceDetailsFlow(forAllServices = isFromActivateAll).collect { serviceDetails ->
                currentServiceDetails.postValue(serviceDetails)
                serviceDetailData.postValue(
                    ServiceDetailData(
                        serviceDetails.bannerUrl,
                        serviceDetails.title,
                        serviceDetails.shortDescription.withBidiCompatibility(),
                    ),
                )
                val hasUnknownPrerequisites = servicePrerequisitesInteractor.hasUnknownPrerequisites(serviceDetails.prerequisites)
                val hasSupportedPrerequisites = servicePrerequisitesInteractor.hasSupportedPrerequisites(serviceDetails.prerequisites)
                val hasFulfillablePrerequisities = serviceDetails.prerequisites.any { servicePrerequisitesInteractor.canBeFulfilled(it) }
                prerequisiteData.postValue(
                    PrerequisiteData(
                        hasUnknownPrerequisites,
                        hasSupportedPrerequisites,
                        hasFulfillablePrerequisities,
                    ),
                )
                // Supported prerequisites rebuild the list. A service with none left at all ends
                // the screen. If only unknown prerequisites remain, neither branch runs: the list
                // keeps its old content and the UI relies on prerequisiteData.
                if (servicePrerequisitesInteractor.hasSupportedPrerequisites(serviceDetails.prerequisites)) {
                    createList(serviceDetails.prerequisites)
                } else if (!servicePrerequisitesInteractor.hasUnknownPrerequisites(serviceDetails.prerequisites)) {
                    noPrerequisitesLeftEvent.sendEvent(serviceDetails)
                }
            }
        }
    }

    public fun onCompletionClicked() {
        // The tracked count is the size of the list currently shown, read before any new list is
        // built.
        MBTrackingService.trackEvent(PrerequisitesTrackingEvent.StartCompletion(livePrerequisiteItems.value.size, vehicle.baumuster))
        // Before the first emission has been delivered, only the tracking call runs and no
        // activation or wizard starts.
        currentServiceDetails.value?.let { currentServiceDetails ->
            // updates status to desired without waiting for response from calling missing data wizard
            tryUpdateDesiredActivationStatus(currentServiceDetails)
            // Runs alongside the activation request; neither waits for the other.
            startWizardForSuitableServices(currentServiceDetails)
        }
    }

    public fun onNextClicked() {
        // Does nothing when no coordinator was supplied.
        serviceActivationCoordinator?.onServiceActivationPrerequisitesCompleted()
    }

    private fun tryUpdateDesiredActivationStatus(serviceDetails: ServiceDetails) {
        viewModelScope.launch {
            // The third argument is true only for the aggregate id 0 coming from the activate-all
            // path. For example, serviceId 0 with isFromActivateAll gives true, while serviceId 42
            // always gives false.
            serviceActivationInteractor.activateServices(serviceDetails.finOrVin, listOf(ServiceStatusDesire(serviceDetails.serviceId, activate = true)), if (serviceDetails.serviceId == 0) {
                isFromActivateAll
            } else {
                false
            })
        }
    }

    private fun startWizardForSuitableServices(serviceDetails: ServiceDetails) {
        viewModelScope.launch {
            // Uses the same ordering as the displayed list, then keeps only prerequisites that can
            // be fulfilled. If none remain, no wizard event is sent.
            getSortedList(serviceDetails.prerequisites).filter { servicePrerequisitesInteractor.canBeFulfilled(it) }.let { supportedPrerequisites ->
                if (supportedPrerequisites.isEmpty()) {
                    return@launch
                }
                // Reads the user's current LiveData value without waiting. If user data has not
                // loaded yet, only an error is logged.
                userDataInteractor.getUser().value?.getData()?.let { user ->
                    startCompletionEvent.sendEvent(WizardData(user, vehicle, supportedPrerequisites))
                } ?: MBLoggerKit.e("Couldn't start MissingDataWizard because of missing user data.")
            }
        }
    }

    public fun onCallDealerClicked() {
        MBTrackingService.trackEvent(PrerequisitesTrackingEvent.ContactSupport(PrerequisitesTrackingEvent.ContactSupportType.CONTATCT_PARTNER, vehicle.baumuster))
        // Without a dealer phone or mobile number, the click is only tracked.
        phoneNumber?.let { number -> callDealerEvent.sendEvent(number.trim()) }
    }

    public fun onCallHotlineClicked() {
        MBTrackingService.trackEvent(PrerequisitesTrackingEvent.ContactSupport(PrerequisitesTrackingEvent.ContactSupportType.CONTATCT_HOTLINE, vehicle.baumuster))
        callHotLineEvent.sendEvent()
    }

    internal fun createList(prerequisites: List<Prerequisite>) {
        viewModelScope.launch {
            // The list is changed in place, and observers are told once through dispatchChange
            // after the whole replacement. The items are read first: a list built for an earlier
            // update while this one waited is replaced, not added to.
            val items = getSortedList(prerequisites).filter { servicePrerequisitesInteractor.isSupported(it) }.map {
                // A missing title becomes an empty string. Only PENDING prerequisites get a state
                // label; any other status leaves state null.
                ServicePrerequisiteItem(
                    title = it.title ?: "",
                    description = (it.description?.withBidiCompatibility() ?: "").withBidiCompatibility(),
                    state = if (it.status == PrerequisiteStatus.PENDING) cpdStringProvider.getString(R.string.service_detail_prerequisite_state_pending) else null,
                )
            }
            livePrerequisiteItems.value.clear()
            livePrerequisiteItems.value.addAll(items)
            livePrerequisiteItems.dispatchChange()
        }
    }

    /**
     * Keeps only prerequisites whose type appears in the interactor's supported list and orders
     * them by that list's order. toSet keeps first-occurrence order, so indexOf gives that
     * position. For example, supported types [A, B, C] and prerequisites [C, X, A] give [A, C],
     * and X is dropped.
     */
    private suspend fun getSortedList(prerequisites: List<Prerequisite>): List<Prerequisite> =
        run {
            val supportedMissingData = servicePrerequisitesInteractor.getServicePrerequisites()
            val supportedTypes = supportedMissingData.map { it.missingDataType }.toSet()
            prerequisites
                .filter { supportedTypes.contains(it.missingDataType) }
                .sortedBy { supportedTypes.indexOf(it.missingDataType) }
        }

    private fun setupScreen() {
        // Unlike the postValue calls in the collector, these assignments use setValue, which
        // LiveData requires on the main thread, so the ViewModel must be created there.
        generalData.value = GeneralData(
            nextButtonText = cpdStringProvider.getString(R.string.service_detail_button_complete),
            completionButtonText = cpdStringProvider.getString(R.string.missing_data_wizard_button_next),
        )
        unknownPrerequisiteData.value = UnknownPrerequisiteData(
            isDealerButtonVisible = serviceDealer?.name != null && phoneNumber != null,
            title = cpdStringProvider.getString(R.string.services_prerequisite_unknown_title),
            description = cpdStringProvider.getString(R.string.services_prerequisite_unknown_description).withBidiCompatibility(),
            hotlineButtonText = cpdStringProvider.getString(R.string.services_prerequisite_call_hotline_button),
            dealerButtonText = getSpannableDealerButtonText(),
            disclaimer = cpdStringProvider.getString(R.string.missing_data_wizard_call_disclaimer).withBidiCompatibility(),
        )
    }

    private fun getSpannableDealerButtonText(): SpannableString {
        val text = cpdStringProvider.getString(R.string.services_prerequisite_call_dealer_button)
        // The dealer name goes on a second line below the button label.
        return SpannableString("$text\n${serviceDealer?.name}").apply {
            // Both spans start at the label's length, so they cover the newline and the dealer
            // name. For example, a label of 11 characters and the name "Alpha" give a string of 17
            // characters with spans over 11 to 17.
            setSpan(RelativeSizeSpan(DEALER_FONT_SIZE_PROPORTION), text.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.GRAY), text.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
