/*
 * Runs a step-by-step wizard over a list of prerequisites, showing one screen per missing data
 * type through the navigator and finishing the process when no step is left.
 * resetAndStartServiceActivationWizard must be called first: it clears the previous run, stores
 * the navigator, process and data provider, requests the first screen and then registers a
 * destination listener. That listener maps each entered screen's label to a MissingDataType and
 * reports it through process.updateCurrentMissingDataType; onNextClicked and
 * calculateNextPrerequisite read currentMissingDataType from the data provider. Completion
 * callbacks advance through calculateNextPrerequisite and proceedWithNextStep, while error
 * callbacks and onLaterClicked set flags that finishProcess hands to onFinishWizard.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator

import android.content.Context
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.fragment.FragmentNavigator.Destination
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import java.util.Locale
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.utils.extensions.toUserLocaleSettings
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.provider.ServiceActivationWizardDataProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsFragment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingUserDataFragment

/**
 * Built only through getInstance; the two redirect URIs are resolved once and later substituted
 * for placeholders in linkout URLs by onShowContractSignUp.
 */
class ServiceActivationWizardCoordinatorImpl private constructor(
    private val redirectUriCharging: String,
    private val redirectUriVodafone: String
) : ServiceActivationWizardCoordinator {

    /**
     * navigator, process and dataProvider are null before the first start and after reset; every
     * use goes through a safe call, so a callback arriving then does nothing.
     */
    private var navigator: ServiceActivationWizardNavigator? = null
    private var process: ServiceActivationWizardProcess? = null
    private var dataProvider: ServiceActivationWizardDataProvider? = null
    /**
     * Sticky for the whole run: set by error callbacks and by unsuccessful completions, cleared
     * only by reset, and reported by finishProcess.
     */
    private var encounteredError = false
    /**
     * Set by onLaterClicked and kept until reset, so a single skipped step marks the entire run as
     * skipped.
     */
    private var skippedStep = false
    /**
     * Kept so reset can remove the listener from the navigator it was added to.
     */
    private var navigationListener: OnDestinationChangedListener? = null

    companion object {
        /**
         * Cached for the lifetime of the companion; after the first getInstance call the Context
         * argument is no longer used.
         */
        private var instance: ServiceActivationWizardCoordinatorImpl? = null

        /**
         * These strings are compared by equality with Destination.label in
         * onNewMissingDataScreenEntered, so a screen whose label is not listed here maps to no
         * missing data type.
         */
        const val LABEL_MISSING_CONSENT_ON_DEMAND = "label_missing_consent_on_demand"
        const val LABEL_MISSING_CONSENT_GOOGLE = "label_missing_consent_google"
        const val LABEL_MISSING_CONSENT_GENERAL = "label_missing_consent_general"
        const val LABEL_VEHICLE_HANDOVER = "label_vehicle_handover"
        const val LABEL_VIDEO_TUTORIAL_ADAS = "label_video_tutorial_adas"
        const val LABEL_VIDEO_TUTORIAL_ADAS_LEVEL_2_PLUS = "label_video_tutorial_adas_level_2_plus"
        const val LABEL_VIDEO_TUTORIAL_ADAS_LEVEL_2_PLUS_PLUS = "label_video_tutorial_adas_level_2_plus_plus"
        const val LABEL_VIDEO_TUTORIAL_ADAS_PARKING = "label_video_tutorial_adas_parking"
        const val LABEL_TELEKOM_CONTRACT_CONSENT = "label_telekom_contract_consent"
        const val LABEL_VODAFONE_CONTRACT_SIGNUP = "label_vodafone_contract_signup"
        const val LABEL_VODAFONE_CONTRACT_AGREEMENTS = "label_vodafone_contract_agreements"
        const val LABEL_IN_APP_CHARGING_CONTRACT_CONSENT = "label_in_app_charging_contract_consent"
        const val LABEL_IN_APP_CHARGING_CONTRACT_VERIFICATION = "label_in_app_charging_contract_verification"
        const val LABEL_IN_APP_CHARGING_CONTRACT_USER_DATA = "label_in_app_charging_contract_user_data"
        const val LABEL_CHARGING_CONTRACT_SIGNUP = "label_charging_contract_signup"
        const val LABEL_CHARGING_CONTRACT_AGREEMENTS = "label_charging_contract_agreements"
        const val LABEL_PHONE_NUMBER_VERIFICATION = "label_phone_number_verification"
        const val LABEL_PHONE_NUMBER = "label_phone_number"
        const val LABEL_EMAIL_VERIFICATION = "label_email_verification"
        const val LABEL_EMAIL = "label_email"
        const val LABEL_COMMUNICATION_PREFERENCE = "label_communication_preference"
        const val LABEL_MERCHANT = "label_merchant"

        /**
         * The first call parses both redirect URIs with the given context and caches the instance;
         * every later call returns the cached instance, keeping the URIs resolved at that first
         * call.
         */
        fun getInstance(context: Context): ServiceActivationWizardCoordinatorImpl {
            return instance ?: run {
                ServiceActivationWizardCoordinatorImpl(
                    redirectUriCharging = ChargingContractRedirectUriParser(context, REDIRECT_URI_CHARGING).getRedirectUri(),
                    redirectUriVodafone = VodafoneContractRedirectUriParser(context, REDIRECT_URI_VODAFONE).getRedirectUri()
                ).also { instance = it }
            }
        }

        /**
         * Paths handed to the redirect parsers; what the parsers return, not these paths, replaces
         * the placeholders in linkout URLs.
         */
        private const val REDIRECT_URI_CHARGING = "/wizard/charging-contract"
        private const val REDIRECT_URI_VODAFONE = "/wizard/vodafone"

        // Fragments that are intermediate sub steps of a missing data type rather than its final screen
        private val nonFinalSubSteps = listOf(
            ContractAssignmentAgreementsFragment::class.java.canonicalName,
            InAppChargingUserDataFragment::class.java.canonicalName,
            "ProfileDynamicEditFragment"
        )
    }


    override fun resetAndStartServiceActivationWizard(
        navigator: ServiceActivationWizardNavigator,
        process: ServiceActivationWizardProcess,
        dataProvider: ServiceActivationWizardDataProvider
    ) {
        // Reset runs first so that a listener from an earlier run is removed from its old
        // navigator before the fields are overwritten; otherwise the old listener would stay
        // registered and keep reporting to a stale process.
        reset()

        this.navigator = navigator
        this.process = process
        this.dataProvider = dataProvider

        // An empty prerequisite list yields null, which makes proceedWithNextStep finish the
        // wizard at once. The first screen is requested before the listener below is added.
        proceedWithNextStep(dataProvider.serviceActivationWizardData.allPrerequisites.firstOrNull())

        // The as? cast ignores destinations that are not fragment destinations, so only fragment
        // screens update the current missing data type.
        val listener = OnDestinationChangedListener { _, destination, _ ->
            (destination as? Destination)?.let(::onNewMissingDataScreenEntered)
        }
        navigator.addOnDestinationChangedListener(listener)
        navigationListener = listener
    }

    /**
     * Called on every destination change while a run is active; it reports the type of the screen
     * now shown, plus whether that screen is only an intermediate sub step of its type.
     */
    private fun onNewMissingDataScreenEntered(fragmentDestination: Destination) {
        // Matches either the full canonical name or the simple name, because
        // "ProfileDynamicEditFragment" is listed without a package. Example: className
        // "a.b.ProfileDynamicEditFragment" gives "ProfileDynamicEditFragment" after
        // substringAfterLast('.'), so the step counts as non-final. The verification label is also
        // treated as non-final.
        val isNonFinalStep = nonFinalSubSteps.contains(fragmentDestination.className) ||
            nonFinalSubSteps.contains(fragmentDestination.className.substringAfterLast('.')) ||
            fragmentDestination.label == LABEL_IN_APP_CHARGING_CONTRACT_VERIFICATION

        // Several labels collapse to one type so that every screen of a multi-screen step, such as
        // LABEL_EMAIL and LABEL_EMAIL_VERIFICATION, reports the same type. Any other label,
        // including a null one, gives null, which is still passed on to the process.
        val missingDataType = when (fragmentDestination.label) {
            LABEL_MISSING_CONSENT_GENERAL -> MissingDataType.CONNECT_TOU_GENERAL
            LABEL_MISSING_CONSENT_GOOGLE -> MissingDataType.CONNECT_TOU_GOOGLE
            LABEL_MISSING_CONSENT_ON_DEMAND -> MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE
            LABEL_VEHICLE_HANDOVER -> MissingDataType.HANDOVER_DATE
            LABEL_VIDEO_TUTORIAL_ADAS -> MissingDataType.ADAS_VIDEO
            LABEL_VIDEO_TUTORIAL_ADAS_PARKING -> MissingDataType.ADAS_PARKING_TUTORIAL
            LABEL_VIDEO_TUTORIAL_ADAS_LEVEL_2_PLUS_PLUS -> MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL
            LABEL_VIDEO_TUTORIAL_ADAS_LEVEL_2_PLUS -> MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL
            LABEL_TELEKOM_CONTRACT_CONSENT -> MissingDataType.TELEKOM_CONTRACT
            LABEL_VODAFONE_CONTRACT_SIGNUP, LABEL_VODAFONE_CONTRACT_AGREEMENTS -> MissingDataType.VODAFONE_CONTRACT
            LABEL_IN_APP_CHARGING_CONTRACT_VERIFICATION,
            LABEL_IN_APP_CHARGING_CONTRACT_USER_DATA,
            LABEL_IN_APP_CHARGING_CONTRACT_CONSENT -> MissingDataType.IN_APP_CHARGING_CONTRACT
            LABEL_PHONE_NUMBER, LABEL_PHONE_NUMBER_VERIFICATION -> MissingDataType.MOBILE_PHONE
            LABEL_EMAIL, LABEL_EMAIL_VERIFICATION -> MissingDataType.EMAIL
            LABEL_COMMUNICATION_PREFERENCE -> MissingDataType.COMMUNICATION_PREFERENCE
            LABEL_CHARGING_CONTRACT_SIGNUP, LABEL_CHARGING_CONTRACT_AGREEMENTS -> MissingDataType.CHARGING_CONTRACT
            LABEL_MERCHANT -> MissingDataType.SERVICE_DEALER
            else -> null
        }

        // Does nothing when the process was cleared by reset.
        process?.updateCurrentMissingDataType(missingDataType, isNonFinalStep)
    }

    /**
     * Forwards Next to the fragment of the current step. Where a step has two screens, the elvis
     * operator picks the first reference the navigator returns as non-null, so the earlier
     * alternative wins when both are referenced. HANDOVER_DATE does nothing here, while UNKNOWN, a
     * null current type or any unlisted type finishes the wizard through
     * proceedWithNextStep(null).
     */
    @Suppress("ComplexMethod")
    override suspend fun onNextClicked() {
        val missingDataType = dataProvider?.serviceActivationWizardData?.currentMissingDataType
        when (missingDataType) {
            MissingDataType.SERVICE_DEALER -> navigator?.referenceSearchMerchantFragment()?.onNextClicked()
            MissingDataType.HANDOVER_DATE -> Unit
            // Falls back to the consent fragment when the navigator returns no user data fragment.
            MissingDataType.IN_APP_CHARGING_CONTRACT ->
                navigator?.referenceInAppChargingContractUserDataFragment()?.onUserDataNextClicked()
                    ?: navigator?.referenceInAppChargingContractConsentFragment()?.onConsentNextClicked()
            MissingDataType.MOBILE_PHONE ->
                (navigator?.referencePhoneNumberFragment() ?: navigator?.referencePhoneNumberVerificationFragment())?.onPhoneNumberNextClicked()
            MissingDataType.TELEKOM_CONTRACT ->
                navigator?.referenceTelekomContractAssignmentConsentFragment()?.onContractAssignmentNextClicked()
            // The agreements screen is preferred over the sign-up screen; both expose the same
            // next handler.
            MissingDataType.CHARGING_CONTRACT ->
                (navigator?.referenceChargingContractAssignmentAgreementsFragment()
                    ?: navigator?.referenceChargingContractAssignmentSignUpFragment())?.onContractAssignmentNextClicked()
            MissingDataType.EMAIL -> (navigator?.referenceEmailFragment() ?: navigator?.referenceEmailVerificationFragment())?.onEmailNextClicked()
            MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL -> navigator?.referenceVideoTutorialFragmentAdasLevel2PlusPlus()?.onVideoTutorialNextClicked()
            MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL -> navigator?.referenceVideoTutorialFragmentAdasLevel2Plus()?.onVideoTutorialNextClicked()
            MissingDataType.ADAS_VIDEO -> navigator?.referenceVideoTutorialFragmentAdas()?.onVideoTutorialNextClicked()
            MissingDataType.ADAS_PARKING_TUTORIAL -> navigator?.referenceVideoTutorialFragmentAdasParking()?.onVideoTutorialNextClicked()
            MissingDataType.COMMUNICATION_PREFERENCE -> navigator?.referenceCommunicationFragment()?.onNextClicked()
            MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE -> navigator?.referenceMissingConsentOnDemandFragment()?.onNextClicked()
            MissingDataType.CONNECT_TOU_GOOGLE -> navigator?.referenceMissingConsentGoogleFragment()?.onNextClicked()
            MissingDataType.CONNECT_TOU_GENERAL -> navigator?.referenceMissingConsentGeneralFragment()?.onNextClicked()
            // Ends the wizard; finishProcess also reports whether any prerequisite has this type.
            MissingDataType.UNKNOWN -> proceedWithNextStep(nextPrerequisite = null)
            MissingDataType.VODAFONE_CONTRACT ->
                (navigator?.referenceVodafoneContractAssignmentAgreementsFragment()
                    ?: navigator?.referenceVodafoneContractAssignmentSignUpFragment())?.onContractAssignmentNextClicked()
            else -> proceedWithNextStep(nextPrerequisite = null)
        }
    }

    /**
     * Moves on to the prerequisite after the current one without completing it. If the current
     * type is last or not in the list, the wizard finishes.
     */
    override fun onLaterClicked() {
        skippedStep = true
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Merchant
     */

    fun onShowMerchantSearch(isRegistration: Boolean, finOrVin: String, dealerRole: DealerRole) {
        // Public entry reached from proceedWithNextStep for SERVICE_DEALER; it only requests the
        // screen, and completion comes back through onMerchantSearchCompleted.
        MBLoggerKit.d("Merchant search was requested", "ServiceActivation")
        navigator?.showMerchantSearchFragment(isRegistration, finOrVin, dealerRole)
    }

    override fun onMerchantSelected(merchant: Merchant?) {
        // A null merchant is only logged; a non-null one reports true to the process. This method
        // never reports false.
        MBLoggerKit.d("Merchant search has selected a merchant: ${merchant?.id}", "ServiceActivation")
        if (merchant != null) {
            process?.onInformationProvided(true)
        }
    }

    override fun onMerchantSearchCompleted() {
        MBLoggerKit.d("Merchant search was completed", "ServiceActivation")
        // Advancing happens here, not on selection, so selecting a merchant alone does not move
        // the wizard.
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Merchant ErrorOccurred
     */
    override fun onMerchantNotSelected() {
        // Only records the error; the wizard does not advance until a completion callback arrives.
        encounteredError = true
    }

    /**
     * Communication
     */

    private fun onShowCommunicationPreferences(prerequisite: Prerequisite, finOrVin: String, user: User) {
        MBLoggerKit.d("Communication preferences was requested", "ServiceActivation")
        // Only the prerequisite's options are passed on, not the prerequisite itself.
        navigator?.showCommunicationPreferencesFragment(prerequisite.options, finOrVin, user)
    }

    private fun onShowMissingConsentGeneral(finOrVin: String, prerequisite: Prerequisite) {
        MBLoggerKit.d("MissingConsentGeneral was requested", "ServiceActivation")
        navigator?.showMissingConsentGeneralFragment(finOrVin, prerequisite)
    }

    private fun onShowMissingConsentGoogle(finOrVin: String, prerequisite: Prerequisite) {
        MBLoggerKit.d("MissingConsentGoogle was requested", "ServiceActivation")
        navigator?.showMissingConsentGoogleFragment(finOrVin, prerequisite)
    }

    private fun onShowMissingConsentOnDemand(finOrVin: String, prerequisite: Prerequisite) {
        MBLoggerKit.d("MissingConsentOnDemand was requested", "ServiceActivation")
        navigator?.showMissingConsentOnDemandFragment(finOrVin, prerequisite)
    }

    /**
     * Phone number
     */

    fun onShowPhoneNumber(user: User) {
        // Public entry reached from proceedWithNextStep for MOBILE_PHONE; onPhoneNumberEntered
        // then leads to the verification screen.
        MBLoggerKit.d("Phone number was requested", "ServiceActivation")
        navigator?.showPhoneNumberFragment(user)
    }

    override fun onPhoneNumberEntered(number: String) {
        // Builds the same LoginUser as onEmailEntered except for the Boolean, which is false here
        // and true there, using the device default locale.
        navigator?.showPhoneNumberVerificationFragment(LoginUser(number, false, Locale.getDefault().toUserLocaleSettings()))
    }

    /**
     * One verification callback serves two flows: inside the in-app charging step it continues to
     * the consent screen, otherwise it advances to the next prerequisite.
     */
    override fun onPhoneNumberVerified() {
        val data = dataProvider?.serviceActivationWizardData
        val currentMissingDataType = data?.currentMissingDataType
        MBLoggerKit.d("Phone Number was verified for current MissingDataType: $currentMissingDataType", "ServiceActivation")
        // Nothing happens if no prerequisite has the current type; if one exists but no
        // paymentAssetId was stored by onVerifyPhoneNumber, an error is logged and the wizard
        // stays on the current screen.
        if (data != null && currentMissingDataType == MissingDataType.IN_APP_CHARGING_CONTRACT) {
            data.allPrerequisites.find { it.missingDataType == currentMissingDataType }?.let { prerequisite ->
                dataProvider?.customData?.paymentAssetId?.let { paymentAssetId ->
                    navigator?.showInAppChargingContractConsentFragment(
                        finOrVin = data.vehicle.finOrVin,
                        paymentAssetId = paymentAssetId,
                        prerequisite = prerequisite
                    )
                } ?: MBLoggerKit.wtf("Missing credit card info!", "ServiceActivation")
            }
        } else {
            MBLoggerKit.d("Proceeding with next prerequisite", "ServiceActivation")
            proceedWithNextStep(calculateNextPrerequisite())
        }
    }

    /**
     * Telephone ErrorOccurred
     */
    override fun onPhoneNumberErrorOccurred() {
        // Recorded only; it does not move the wizard.
        encounteredError = true
    }

    /**
     * Email
     */

    fun onShowEmail(user: User) {
        // Public entry reached from proceedWithNextStep for EMAIL; onEmailEntered then leads to
        // verification.
        MBLoggerKit.d("Email was requested", "ServiceActivation")
        navigator?.showEmailFragment(user)
    }

    override fun onEmailEntered(number: String) {
        navigator?.showEmailVerificationFragment(LoginUser(number, true, Locale.getDefault().toUserLocaleSettings()))
    }

    override fun onEmailVerified() {
        MBLoggerKit.d("Email was verified", "ServiceActivation")
        // Advancement depends on currentMissingDataType still being EMAIL, as reported by the
        // destination listener.
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Email ErrorOccurred
     */
    override fun onEmailErrorOccurred() {
        // Recorded only; it does not move the wizard.
        encounteredError = true
    }

    /**
     * Shows a contract screen only when the prerequisite, its type, the vehicle's finOrVin, the
     * title and the legal text are all non-null; if any of them is missing, nothing is shown and
     * the wizard neither advances nor finishes.
     */
    private fun onShowContractAssignment(
        prerequisite: Prerequisite?,
        showFragment: (MissingDataType, String, String, String) -> Unit
    ) {
        MBLoggerKit.d("Contract assignment was requested", "ServiceActivation")

        // The vehicle comes from the data provider, not from the prerequisite.
        val vehicle = dataProvider?.serviceActivationWizardData?.vehicle
        if (prerequisite != null) {
            val missingDataType = prerequisite.missingDataType
            val finOrVin = vehicle?.finOrVin
            val title = prerequisite.title
            val legaltext = prerequisite.legalText
            if (missingDataType != null && finOrVin != null && title != null && legaltext != null) {
                showFragment(missingDataType, finOrVin, title, legaltext)
            }
        }
    }

    private fun onShowChargingContractAssignment(prerequisite: Prerequisite?) {
        onShowContractAssignment(prerequisite) { missingDataType, finOrVin, title, legaltext ->
            navigator?.showChargingContractAssignmentAgreementsFragment(missingDataType, finOrVin, title, legaltext)
        }
    }

    /**
     * A null prerequisite shows nothing.
     */
    private fun onShowInAppChargingContract(prerequisite: Prerequisite?) {
        prerequisite?.let {
            navigator?.showInAppChargingContractUserDataFragment(it)
        }
    }

    private fun onShowVodafoneContractAssignment(prerequisite: Prerequisite?) {
        onShowContractAssignment(prerequisite) { missingDataType, finOrVin, title, legaltext ->
            navigator?.showVodafoneContractAssignmentAgreementsFragment(missingDataType, finOrVin, title, legaltext)
        }
    }

    /**
     * Forwards the redirect to whichever sign-up fragment is referenced, the charging one first;
     * if neither is referenced, the redirect is dropped.
     */
    override fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String) {
        navigator?.referenceChargingContractAssignmentSignUpFragment()?.onContractAssignmentRedirectReceived(deepLinkParsingResult, finOrVin)
            ?: navigator?.referenceVodafoneContractAssignmentSignUpFragment()?.onContractAssignmentRedirectReceived(deepLinkParsingResult, finOrVin)
    }

    override fun onContractAgreementsAccepted(accepted: Boolean) {
        process?.onInformationProvided(accepted)
    }

    /**
     * Looks up the prerequisite of the current type and fills its linkout URL. Both replacements
     * run on every URL, so a URL containing "REDIRECT_PLACEHOLDER_CHARGING" gets
     * redirectUriCharging in its place, and a URL without placeholders passes unchanged. Missing
     * data, no matching prerequisite or a null linkoutUrl returns without navigating.
     */
    override fun onShowContractSignUp(contractAssignmentType: ContractAssignmentType) {
        val allPrerequisites = dataProvider?.serviceActivationWizardData?.allPrerequisites ?: return
        val currentMissingDataType = dataProvider?.serviceActivationWizardData?.currentMissingDataType
        val prerequisite = allPrerequisites.find { it.missingDataType == currentMissingDataType } ?: return
        val url = prerequisite.linkoutUrl
            ?.replace("REDIRECT_PLACEHOLDER_CHARGING", redirectUriCharging)
            ?.replace("REDIRECT_PLACEHOLDER_VODAFONE", redirectUriVodafone)
            ?: return

        // The screen is chosen by the caller's contractAssignmentType, not by the prerequisite's
        // type.
        when (contractAssignmentType) {
            ContractAssignmentType.CHARGING -> navigator?.showChargingContractAssignmentSignUpFragment(contractAssignmentType, url)
            ContractAssignmentType.VODAFONE -> navigator?.showVodafoneContractAssignmentSignUpFragment(contractAssignmentType, url)
        }
    }

    override fun onShowContractConsent(prerequisite: Prerequisite) {
        MBLoggerKit.d("Contract assignment consent was requested", "ServiceActivation")

        // Shows nothing when the vehicle or its finOrVin is unavailable.
        dataProvider?.serviceActivationWizardData?.vehicle?.finOrVin?.let {
            navigator?.showTelekomContractAssignmentConsentFragment(it, prerequisite)
        }
    }

    override fun onContractSignUpComplete() {
        MBLoggerKit.d("Contract Assignment is complete", "ServiceActivation")
        // Advancement depends on the current type still matching a prerequisite; otherwise
        // calculateNextPrerequisite gives null and the wizard finishes.
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Contract assignment ErrorOccurred
     */
    override fun onContractSignUpErrorOccured() {
        encounteredError = true
    }

    /**
     * Like the other Boolean callbacks here, this one only forwards the value to
     * onInformationProvided; the process decides what it enables.
     */
    override fun onSetNextRetryEnabled(enabled: Boolean) {
        process?.onInformationProvided(enabled)
    }

    override fun onUserDataProvided(provided: Boolean) {
        process?.onInformationProvided(provided)
    }

    override fun onVerifyPhoneNumber(paymentAssetId: String, phoneNumber: String) {
        // The paymentAssetId is stored before verification so that onPhoneNumberVerified can read
        // it back from customData afterwards.
        dataProvider?.storeCustomData(paymentAssetId)
        navigator?.showInAppChargingPhoneNumberVerificationFragment(LoginUser(phoneNumber, false, Locale.getDefault().toUserLocaleSettings()))
    }

    override fun onProceedWithConsent(paymentAssetId: String) {
        // Looks for IN_APP_CHARGING_CONTRACT explicitly rather than the current type, and returns
        // silently if the data, that prerequisite or the vehicle's finOrVin is missing.
        val allPrerequisites = dataProvider?.serviceActivationWizardData?.allPrerequisites ?: return
        val prerequisite = allPrerequisites.find { it.missingDataType == MissingDataType.IN_APP_CHARGING_CONTRACT } ?: return
        val finOrVin = dataProvider?.serviceActivationWizardData?.vehicle?.finOrVin ?: return
        navigator?.showInAppChargingContractConsentFragment(
            finOrVin = finOrVin,
            paymentAssetId = paymentAssetId,
            prerequisite = prerequisite
        )
    }

    override fun onInAppChargingCompleted() {
        proceedWithNextStep(calculateNextPrerequisite())
    }

    override fun onVideoTutorialViewed(viewed: Boolean) {
        process?.onInformationProvided(viewed)
    }

    override fun onVideoTutorialCompleted(successful: Boolean) {
        // A failed tutorial still advances the wizard but marks the run as having an error.
        if (!successful) encounteredError = true
        MBLoggerKit.d("Video Tutorial is complete", "ServiceActivation")
        proceedWithNextStep(calculateNextPrerequisite())
    }

    override fun onAgreementsAccepted(accepted: Boolean) {
        process?.onInformationProvided(accepted)
    }

    override fun onMissingConsentCompleted() {
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Preparation ADAS
     */
    private fun onShowVideoTutorialAdas(prerequisite: Prerequisite, finOrVin: String, user: User) {
        // A single screen serves all four tutorial types; the prerequisite passed along tells them
        // apart.
        MBLoggerKit.d("Video tutorial for ${prerequisite.missingDataType?.name} was requested", "ServiceActivation")
        navigator?.showVideoTutorialFragmentAdas(prerequisite, finOrVin, user)
    }

    /**
     * Handover vehicle
     */
    private fun onShowVehicleHandover(finOrVin: String) {
        MBLoggerKit.d("Vehicle handover screen was requested", "ServiceActivation")
        navigator?.showVehicleHandoverFragment(finOrVin)
    }

    override fun onChangeSubject() {
        // Goes back one screen without changing the current prerequisite.
        navigator?.showPreviousFragment()
    }

    /**
     * Tan ErrorOccurred
     */
    override fun onTanErrorOccurred() {
        encounteredError = true
    }

    override fun onCommunicationChannelChosen(chosen: Boolean) {
        process?.onInformationProvided(chosen)
    }

    override fun onCommunicationPreferencesCompleted(successful: Boolean) {
        // As with tutorials, failure advances the wizard and sets the error flag.
        if (!successful) encounteredError = true
        MBLoggerKit.d("Communication Preferences is complete", "ServiceActivation")
        proceedWithNextStep(calculateNextPrerequisite())
    }

    /**
     * Returns the prerequisite after the first one whose type equals the current type. Example:
     * with types [EMAIL, MOBILE_PHONE, SERVICE_DEALER] and current MOBILE_PHONE, the index is 1
     * and the size 3 is at least 3, giving SERVICE_DEALER; with current SERVICE_DEALER the index
     * is 2 and 3 is less than 4, giving null. A null or unlisted current type also gives null.
     * Because indexOfFirst is used, a duplicated type always resumes after its first occurrence.
     */
    private fun calculateNextPrerequisite(): Prerequisite? {
        val allPrerequisites = dataProvider?.serviceActivationWizardData?.allPrerequisites ?: return null
        val currentMissingDataType = dataProvider?.serviceActivationWizardData?.currentMissingDataType ?: return null
        val currentIndex = allPrerequisites
            .indexOfFirst { it.missingDataType == currentMissingDataType }

        // The size check is the same as currentIndex + 1 < size, so it guards the index access
        // below.
        return if (currentIndex != -1 && allPrerequisites.size >= currentIndex + 2) {
            allPrerequisites[currentIndex + 1]
        } else null
    }

    /**
     * Null finishes the wizard, and so does a prerequisite whose type has no branch here, such as
     * UNKNOWN or a null type. When the data provider has no data, the branches that go through
     * data?.let show nothing and do not finish.
     */
    private fun proceedWithNextStep(nextPrerequisite: Prerequisite?) {
        MBLoggerKit.d("Proceeding with next prerequisite ${nextPrerequisite?.missingDataType}", "ServiceActivation")
        nextPrerequisite?.let {
            val data = dataProvider?.serviceActivationWizardData
            when (it.missingDataType) {
                MissingDataType.SERVICE_DEALER ->
                    data?.let { d -> onShowMerchantSearch(d.isRegistration, d.vehicle.finOrVin, DealerRole.SERVICE) }
                MissingDataType.CONNECT_TOU_ON_DEMAND_FEATURE ->
                    data?.let { d -> onShowMissingConsentOnDemand(d.vehicle.finOrVin, nextPrerequisite) }
                MissingDataType.CONNECT_TOU_GOOGLE ->
                    data?.let { d -> onShowMissingConsentGoogle(d.vehicle.finOrVin, nextPrerequisite) }
                MissingDataType.CONNECT_TOU_GENERAL ->
                    data?.let { d -> onShowMissingConsentGeneral(d.vehicle.finOrVin, nextPrerequisite) }
                MissingDataType.COMMUNICATION_PREFERENCE ->
                    data?.let { d -> onShowCommunicationPreferences(nextPrerequisite, d.vehicle.finOrVin, d.user) }
                MissingDataType.EMAIL -> data?.let { d -> onShowEmail(d.user) }
                MissingDataType.MOBILE_PHONE -> data?.let { d -> onShowPhoneNumber(d.user) }
                // These four contract branches read the data they need themselves and likewise
                // show nothing when it is missing.
                MissingDataType.CHARGING_CONTRACT -> onShowChargingContractAssignment(nextPrerequisite)
                MissingDataType.TELEKOM_CONTRACT -> onShowContractConsent(nextPrerequisite)
                MissingDataType.IN_APP_CHARGING_CONTRACT -> onShowInAppChargingContract(nextPrerequisite)
                MissingDataType.VODAFONE_CONTRACT -> onShowVodafoneContractAssignment(nextPrerequisite)
                MissingDataType.ADAS_VIDEO,
                MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL,
                MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL,
                MissingDataType.ADAS_PARKING_TUTORIAL ->
                    data?.let { d -> onShowVideoTutorialAdas(nextPrerequisite, d.vehicle.finOrVin, d.user) }
                MissingDataType.HANDOVER_DATE ->
                    data?.let { d -> onShowVehicleHandover(d.vehicle.finOrVin) }
                else -> finishProcess()
            }
        } ?: finishProcess()
    }

    private fun reset() {
        // The listener must be removed before the navigator is cleared, because removal goes
        // through that navigator; in the reverse order the listener would stay registered.
        navigationListener?.let { navigator?.removeOnDestinationChangedListener(it) }
        navigationListener = null
        navigator = null
        process = null
        dataProvider = null
        encounteredError = false
        skippedStep = false
    }

    private fun finishProcess() {
        // The second argument is true when any prerequisite has type UNKNOWN, and false when there
        // is no data provider. With a null process, the wizard cannot be finished.
        process?.onFinishWizard(
            encounteredError,
            dataProvider?.serviceActivationWizardData?.allPrerequisites?.any {
                it.missingDataType == MissingDataType.UNKNOWN
            } ?: false,
            skippedStep
        )
    }
}
