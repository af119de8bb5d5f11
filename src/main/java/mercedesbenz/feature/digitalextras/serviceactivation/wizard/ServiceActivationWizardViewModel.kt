/*
 * Drives a multi-step wizard that collects the data a vehicle service still needs before
 * activation. initializeWizard hands this ViewModel to the coordinator as both its process
 * callback and its data provider. The coordinator then reports each step through
 * updateCurrentMissingDataType, which refreshes the title, the step counter and the button texts.
 * The user actions next, later and back, and the final onFinishWizard, each send a tracking event
 * tagged with the current step and vehicle.baumuster. The current missing data type is the shared
 * state read by tracking, by the UI updates and by the snapshot the coordinator pulls.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink.DeepLinkParsingInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.model.CustomData
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.model.ServiceActivationWizardLocalData
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.provider.ServiceActivationWizardDataProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.tracking.ServiceActivationWizardCompletionStatusTrackingEvent
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.tracking.ServiceActivationWizardStepsTrackingEvent

/**
 * The order of totalPrerequisites sets the step numbering, and only entries with a non-null
 * missingDataType are counted as steps.
 */
class ServiceActivationWizardViewModel(
    private val totalPrerequisites: List<Prerequisite>,
    private val vehicle: VehicleInfo,
    private val isRegistration: Boolean,
    private val user: User,
    private val cpdStringProvider: StringProvider,
    private val deepLinkParsingInteractor: DeepLinkParsingInteractor,
    private val coordinator: ServiceActivationWizardCoordinator,
) : ViewModel(),
    ServiceActivationWizardProcess,
    ServiceActivationWizardDataProvider {

    /**
     * Stays null until the coordinator reports a step, so tracking events sent before that carry a
     * null step.
     */
    private var currentMissingDataType: MissingDataType? = null

    /**
     * Both button texts are rewritten by updateButtonTexts on every step change.
     */
    var laterButtonText = MutableLiveData<String>()
    var nextButtonText = MutableLiveData<String>()
    var loginError: String? = null
    /**
     * An ObservableBoolean for data binding, set only through onInformationProvided.
     */
    var isInformationProvided = ObservableBoolean(false)

    /**
     * Is replaced as a whole by storeCustomData; nothing outside this class can assign it.
     */
    override var customData: CustomData = CustomData()
        private set

    /**
     * Plain LiveData keeps the last counter text for new observers, while the title goes out as a
     * one-shot event.
     */
    val currentStepIndexUpdatedEvent = MutableLiveData<String>()
    val titleUpdatedEvent = MutableLiveEvent<String>()
    val finishWizardEvent = MutableLiveUnitEvent()

    init {
        // No step is set yet, so the null type is never found: the next button reads "complete"
        // only when there are no typed prerequisites.
        updateButtonTexts()
    }

    /**
     * Tracks the step being finished before the coordinator advances it, so the event names the
     * old step. The coordinator call runs in viewModelScope, so the coroutine is cancelled when
     * the ViewModel is cleared.
     */
    fun onNext() {
        MBTrackingService.trackEvent(
            ServiceActivationWizardStepsTrackingEvent.StepFinished(
                currentMissingDataType,
                vehicle.baumuster,
            ),
        )
        viewModelScope.launch { coordinator.onNextClicked() }
    }

    fun onLater() {
        MBTrackingService.trackEvent(
            ServiceActivationWizardStepsTrackingEvent.Later(
                currentMissingDataType,
                vehicle.baumuster,
            ),
        )
        coordinator.onLaterClicked()
    }

    /**
     * Only records the close; the coordinator is not notified here.
     */
    fun onBackPress() {
        MBTrackingService.trackEvent(
            ServiceActivationWizardStepsTrackingEvent.Close(
                currentMissingDataType,
                vehicle.baumuster,
            ),
        )
    }

    /**
     * Passes this twice, once as the process that receives callbacks and once as the provider of
     * wizard data.
     */
    internal fun initializeWizard(navigator: ServiceActivationWizardNavigator) {
        coordinator.resetAndStartServiceActivationWizard(navigator, this, this)
    }

    override fun onInformationProvided(provided: Boolean) {
        isInformationProvided.set(provided)
    }

    /**
     * The when checks flags in priority order. If encounteredError and hasOpenPrerequisites are
     * both true, the status is ERROR, and SUCCESS is reached only when all three flags are false.
     */
    override fun onFinishWizard(
        encounteredError: Boolean,
        hadUnknownPrerequisite: Boolean,
        hasOpenPrerequisites: Boolean,
    ) {
        val resultStatus = when {
            encounteredError -> ServiceActivationWizardCompletionStatusTrackingEvent.Status.ERROR
            hadUnknownPrerequisite -> ServiceActivationWizardCompletionStatusTrackingEvent.Status.UNKNOWN_PREREQUISITE_CONTACT_SUPPORT
            hasOpenPrerequisites -> ServiceActivationWizardCompletionStatusTrackingEvent.Status.PRE_REQUISITE_OPEN
            else -> ServiceActivationWizardCompletionStatusTrackingEvent.Status.SUCCESS
        }
        MBTrackingService.trackEvent(
            ServiceActivationWizardCompletionStatusTrackingEvent(
                resultStatus,
                vehicle.baumuster,
            ),
        )
        // Sent after tracking, so the completion status is recorded before observers close the
        // wizard.
        finishWizardEvent.sendEvent()
    }

    fun handleUriDeepLink(uri: String) {
        MBLoggerKit.i("Prerequisite wizard deep link handling for URI \"$uri\".")
        // The parsed deep link result is handed on together with vehicle.finOrVin; any handling of
        // a bad URI is left to the parser and the coordinator.
        coordinator.onContractAssignmentRedirectReceived(
            deepLinkParsingInteractor.parseDeeplink(uri),
            vehicle.finOrVin,
        )
    }

    /**
     * Builds a new snapshot on every read, so it always carries the currentMissingDataType in
     * effect at that moment.
     */
    override val serviceActivationWizardData: ServiceActivationWizardLocalData get() {
        return ServiceActivationWizardLocalData(
            isRegistration = isRegistration,
            vehicle = vehicle,
            user = user,
            allPrerequisites = totalPrerequisites,
            currentMissingDataType = currentMissingDataType,
        )
    }

    /**
     * copy keeps every other field of customData and replaces only paymentAssetId.
     */
    override fun storeCustomData(paymentAssetId: String) {
        customData = customData.copy(paymentAssetId = paymentAssetId)
    }

    override fun updateCurrentMissingDataType(
        missingDataType: MissingDataType?,
        isFragmentFirstScreenOfMultiStepPrerequisite: Boolean,
    ) {
        // The type must be stored first, because updateTitle and updateButtonTexts both read it.
        currentMissingDataType = missingDataType
        updateTitle()
        updateButtonTexts(isFragmentFirstScreenOfMultiStepPrerequisite)
    }

    private fun updateTitle() {
        titleUpdatedEvent.sendEvent(getTitleForMissingDataType(currentMissingDataType))

        // Prerequisites without a type are dropped. With four prerequisites, one of them untyped,
        // the second typed one gives the format arguments 2 and 3.
        val prerequisitesList = totalPrerequisites.mapNotNull { it.missingDataType }
        val currentPrerequisiteIndex =
            prerequisitesList.indexOf(currentMissingDataType).takeIf { it != -1 }
        // If the current type is not in the list, nothing is posted and the previous counter text
        // stays on screen.
        currentPrerequisiteIndex?.let {
            val titleStepCount = cpdStringProvider.getString(
                R.string.missing_data_wizard_title_step_count,
                currentPrerequisiteIndex + 1, // + 1, because the user counts steps first to last, the index is 0 based
                prerequisitesList.size,
            )
            currentStepIndexUpdatedEvent.postValue(titleStepCount)
        }
    }

    /**
     * Most types map to fixed string resources, while a group of types takes its title from the
     * matching prerequisite.
     */
    private fun getTitleForMissingDataType(missingDataType: MissingDataType?): String {
        return when (missingDataType) {
            MissingDataType.EMAIL -> cpdStringProvider.getString(R.string.services_prerequisite_email_address_title)
            MissingDataType.MOBILE_PHONE -> cpdStringProvider.getString(R.string.services_prerequisite_mobile_number_title)
            MissingDataType.COMMUNICATION_PREFERENCE -> cpdStringProvider.getString(R.string.services_prerequisite_communication_preference_title)
            MissingDataType.SERVICE_DEALER -> cpdStringProvider.getString(R.string.services_prerequisite_service_dealer_title)
            MissingDataType.CHARGING_CONTRACT, MissingDataType.IN_APP_CHARGING_CONTRACT -> cpdStringProvider.getString(R.string.services_prerequisite_charging_contract_title)
            MissingDataType.VODAFONE_CONTRACT -> cpdStringProvider.getString(R.string.services_prerequisite_vodafone_contract_title)
            // For these types the title comes from the first prerequisite with the same type. If
            // there is no match or no title, the result is an empty string rather than the
            // placeholder.
            MissingDataType.TELEKOM_CONTRACT,
            MissingDataType.ADAS_VIDEO,
            MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL,
            MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL,
            MissingDataType.ADAS_PARKING_TUTORIAL,
            MissingDataType.CONNECT_TOU_GENERAL,
            MissingDataType.CONNECT_TOU_GOOGLE,
            MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE,
            -> totalPrerequisites.firstOrNull { it.missingDataType == missingDataType }?.title ?: ""
            MissingDataType.ACCOUNT_VERIFIED -> cpdStringProvider.getString(R.string.services_prerequisite_account_verification_title)
            MissingDataType.HANDOVER_DATE -> cpdStringProvider.getString(R.string.services_prerequisite_vehicle_handover_title)
            MissingDataType.UNKNOWN -> cpdStringProvider.getString(R.string.services_prerequisite_unknown_title)
            else -> EMPTY_TITLE_PLACEHOLDER
        }
    }

    /**
     * Even on the last step, overrideNext forces the "next" label. The coordinator sets it for the
     * first screen of a multi-step prerequisite, because more screens of that prerequisite still
     * follow.
     */
    private fun updateButtonTexts(overrideNext: Boolean = false) {
        // The later label is the same on every step and is simply reassigned each time.
        laterButtonText.value = cpdStringProvider.getString(R.string.missing_data_wizard_button_later)

        val prerequisitesList = totalPrerequisites.mapNotNull { it.missingDataType }
        // indexOf gives -1 when the current type is not listed, so -1 + 1 = 0 and the step counts
        // as last only when there are no typed prerequisites. With 3 typed prerequisites, the third
        // (index 2) gives 3 >= 3 and shows "complete".
        val isLast = prerequisitesList.indexOf(currentMissingDataType) + 1 >= prerequisitesList.size

        nextButtonText.value = when {
            overrideNext -> cpdStringProvider.getString(R.string.missing_data_wizard_button_next)
            isLast -> cpdStringProvider.getString(R.string.missing_data_wizard_button_complete)
            else -> cpdStringProvider.getString(R.string.missing_data_wizard_button_next)
        }
    }

    /**
     * The verified channel picks the coordinator callback: true means email, false means phone
     * number.
     */
    fun onTanVerificationSuccess(isMail: Boolean) {
        if (isMail) {
            coordinator.onEmailVerified()
        } else {
            coordinator.onPhoneNumberVerified()
        }
    }

    fun onTanErrorOccurred() {
        coordinator.onTanErrorOccurred()
    }

    private companion object {
        @Deprecated("We shall move to titles coming from prerequisite data or string resources.")
        const val EMPTY_TITLE_PLACEHOLDER = "-"
    }
}
