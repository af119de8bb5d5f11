/*
 * Declares the navigation contract for the service activation wizard. For most screens it has a
 * show method that opens the screen with the data it needs, and a reference method that returns a
 * nullable handle typed by an interface from ExternalServiceActivationWizardNavigator or
 * ServiceActivationWizardProcess. CommunicationPreferencesFragment implements
 * ServiceActivationWizardProcess.CommunicationPreferences, the type referenceCommunicationFragment
 * returns, so a caller holding that handle can invoke the screen's onNextClicked. Callers must
 * handle a null handle. Destination listeners let callers follow screen changes.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator

import androidx.navigation.NavController
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

/**
 * Several screens share a handle type; for example, Email and EmailVerification both return
 * ExternalServiceActivationWizardNavigator.Email?, so the type alone does not tell which screen a
 * handle belongs to. Likewise, the video tutorial has four reference methods but only one show
 * method.
 */
interface ServiceActivationWizardNavigator {

    /**
     * To stop callbacks, pass the same listener instance that was given to
     * addOnDestinationChangedListener.
     */
    fun removeOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener)
    fun addOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener)

    /**
     * Takes no arguments, so the caller does not choose which screen is shown; the implementation
     * decides.
     */
    fun showPreviousFragment()

    // UserConsent
    fun referenceMissingConsentOnDemandFragment(): ExternalServiceActivationWizardNavigator.MissingConsent?
    fun showMissingConsentOnDemandFragment(finOrVin: String, prerequisite: Prerequisite)

    // General User Consent
    fun referenceMissingConsentGeneralFragment(): ExternalServiceActivationWizardNavigator.MissingConsent?
    fun showMissingConsentGeneralFragment(finOrVin: String, prerequisite: Prerequisite)

    // MissingConsentGoogle
    fun referenceMissingConsentGoogleFragment(): ExternalServiceActivationWizardNavigator.MissingConsent?
    fun showMissingConsentGoogleFragment(finOrVin: String, prerequisite: Prerequisite)

    // Email
    fun referenceEmailFragment(): ExternalServiceActivationWizardNavigator.Email?
    fun showEmailFragment(user: User)

    // EmailVerification
    fun referenceEmailVerificationFragment(): ExternalServiceActivationWizardNavigator.Email?
    fun showEmailVerificationFragment(user: LoginUser)

    // PhoneNumber
    fun referencePhoneNumberFragment(): ExternalServiceActivationWizardNavigator.PhoneNumber?
    fun showPhoneNumberFragment(user: User)

    // PhoneNumberVerification
    fun referencePhoneNumberVerificationFragment(): ExternalServiceActivationWizardNavigator.PhoneNumber?
    fun showPhoneNumberVerificationFragment(user: LoginUser)

    // Communication Preferences
    fun referenceCommunicationFragment(): ServiceActivationWizardProcess.CommunicationPreferences?
    fun showCommunicationPreferencesFragment(prerequisiteOptions: List<PrerequisiteOption>, finOrVin: String, user: User)

    // Telekom contract assignment and InAppCharging
    fun referenceTelekomContractAssignmentConsentFragment(): ServiceActivationWizardProcess.ContractAssignment?
    fun showTelekomContractAssignmentConsentFragment(finOrVin: String, prerequisite: Prerequisite)

    /**
     * The consent and user-data steps share InAppChargingContract as their handle type, and only
     * the consent step needs a paymentAssetId.
     */
    fun referenceInAppChargingContractConsentFragment(): ServiceActivationWizardProcess.InAppChargingContract?
    fun showInAppChargingContractConsentFragment(finOrVin: String, paymentAssetId: String, prerequisite: Prerequisite)

    /**
     * Unlike the consent step, the user-data step takes only the prerequisite and no finOrVin.
     */
    fun referenceInAppChargingContractUserDataFragment(): ServiceActivationWizardProcess.InAppChargingContract?
    fun showInAppChargingContractUserDataFragment(prerequisite: Prerequisite)

    /**
     * Has no reference counterpart, so no process handle can be obtained for this screen here;
     * like the other verification screens, it takes a LoginUser rather than a User.
     */
    fun showInAppChargingPhoneNumberVerificationFragment(user: LoginUser)

    // Merchant Search
    fun referenceSearchMerchantFragment(): ExternalServiceActivationWizardNavigator.SearchMerchant?
    fun showMerchantSearchFragment(isRegistration: Boolean, finOrVin: String, dealerRole: DealerRole)

    // Video Tutorial
    fun referenceVideoTutorialFragmentAdas(): ServiceActivationWizardProcess.VideoTutorial?
    fun referenceVideoTutorialFragmentAdasParking(): ServiceActivationWizardProcess.VideoTutorial?
    fun referenceVideoTutorialFragmentAdasLevel2Plus(): ServiceActivationWizardProcess.VideoTutorial?
    fun referenceVideoTutorialFragmentAdasLevel2PlusPlus(): ServiceActivationWizardProcess.VideoTutorial?
    fun showVideoTutorialFragmentAdas(prerequisite: Prerequisite, finOrVin: String, user: User)

    // Vodafone Charging Contract
    fun referenceVodafoneContractAssignmentAgreementsFragment(): ServiceActivationWizardProcess.ContractAssignment?
    fun showVodafoneContractAssignmentAgreementsFragment(missingDataType: MissingDataType, finOrVin: String, title: String, text: String)

    /**
     * The Vodafone methods have the same signatures as the Charging Contract ones, so only the
     * method name selects the flow.
     */
    fun referenceVodafoneContractAssignmentSignUpFragment(): ServiceActivationWizardProcess.ContractAssignment?
    fun showVodafoneContractAssignmentSignUpFragment(contractType: ContractAssignmentType, linkoutUrl: String)

    // Charging Contract
    fun referenceChargingContractAssignmentAgreementsFragment(): ServiceActivationWizardProcess.ContractAssignment?
    fun showChargingContractAssignmentAgreementsFragment(missingDataType: MissingDataType, finOrVin: String, title: String, text: String)

    /**
     * The sign-up screens take a ContractAssignmentType and a linkoutUrl instead of finOrVin.
     */
    fun referenceChargingContractAssignmentSignUpFragment(): ServiceActivationWizardProcess.ContractAssignment?
    fun showChargingContractAssignmentSignUpFragment(contractType: ContractAssignmentType, linkoutUrl: String)

    /**
     * Has no reference method and needs only finOrVin.
     */
    fun showVehicleHandoverFragment(finOrVin: String)
}
