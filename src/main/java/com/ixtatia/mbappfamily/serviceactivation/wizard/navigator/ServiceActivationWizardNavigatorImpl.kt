/*
 * Drives the screens of a service-activation wizard through the Android Navigation controller of a
 * nullable NavHostFragment. Each show method packs its screen's inputs into the generated Args
 * bundle, sometimes with localized texts from the string provider, and hands them to navigateTo.
 * navigateTo either navigates within the running graph or, when nothing is shown yet, inflates the
 * wizard graph with the requested screen as its start. The reference methods give callers the
 * screen instance currently displayed, but return null unless that exact destination is current.
 * With a null host every method does nothing or returns null.
 */
package com.ixtatia.mbappfamily.serviceactivation.wizard.navigator

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditFragmentArgs
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PrerequisiteOption
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator.Email
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator.MissingConsent
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator.PhoneNumber
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator.SearchMerchant
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.login.tan.TanVerificationMode
import mercedesbenz.feature.common.profile.edit.ProfileEditModeType
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess.CommunicationPreferences
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess.ContractAssignment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess.InAppChargingContract
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess.VideoTutorial
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentAgreementsFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentConsentFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.ContractAssignmentSignUpFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingConsentFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.InAppChargingUserDataFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover.VehicleHandoverFragmentArgs
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialFragmentArgs
import mercedesbenz.feature.garage.dealer.SearchMerchantFragmentArgs
import mercedesbenz.feature.legal.tou.missingconsent.MissingConsentFragmentArgs

/**
 * Both dependencies are fixed at construction; the host is read only through its navController and
 * childFragmentManager, each time a method runs.
 */
class ServiceActivationWizardNavigatorImpl(
    private val navHost: NavHostFragment?,
    private val stringProvider: StringProvider
) : ServiceActivationWizardNavigator {

    /**
     * The listener goes onto whatever controller the host holds at call time; with a null host the
     * call is silently dropped, and a later removal must pass the same listener instance to match.
     */
    override fun addOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener) {
        navHost?.navController?.addOnDestinationChangedListener(listener)
    }

    override fun removeOnDestinationChangedListener(listener: NavController.OnDestinationChangedListener) {
        navHost?.navController?.removeOnDestinationChangedListener(listener)
    }

    /**
     * Each reference method compares the current destination id, not the fragment's type, so
     * asking for the communication screen while an email screen is shown yields null even though a
     * fragment exists.
     */
    override fun referenceCommunicationFragment(): CommunicationPreferences? =
        provideCurrentFragmentById(R.id.communicationPreferencesFragment)

    /**
     * The charging variants and the other provider variants below share the agreements and sign-up
     * Args classes but sit at separate destination ids, so each lookup only matches its own
     * variant.
     */
    override fun referenceChargingContractAssignmentAgreementsFragment(): ContractAssignment? =
        provideCurrentFragmentById(R.id.contractAssignmentAgreementsFragmentCharging)

    override fun referenceChargingContractAssignmentSignUpFragment(): ContractAssignment? =
            provideCurrentFragmentById(R.id.contractAssignmentSignUpFragmentCharging)

    /**
     * Both in-app charging lookups return InAppChargingContract; the user data screen and the
     * consent screen are told apart only by their ids.
     */
    override fun referenceInAppChargingContractUserDataFragment(): InAppChargingContract? =
        provideCurrentFragmentById(R.id.inAppChargingContractUserDataFragment)

    override fun referenceInAppChargingContractConsentFragment(): InAppChargingContract? =
        provideCurrentFragmentById(R.id.inAppChargingContractConsentFragment)


    override fun referenceVodafoneContractAssignmentAgreementsFragment(): ContractAssignment? =
        provideCurrentFragmentById(R.id.contractAssignmentAgreementsFragmentVodafone)

    override fun referenceVodafoneContractAssignmentSignUpFragment(): ContractAssignment? =
            provideCurrentFragmentById(R.id.contractAssignmentSignUpFragmentVodafone)

    override fun referenceTelekomContractAssignmentConsentFragment(): ContractAssignment? =
        provideCurrentFragmentById(R.id.contractAssignmentConsentFragmentTelekom)

    /**
     * The four tutorial lookups mirror the four branches of showVideoTutorialFragmentAdas, so a
     * caller must pick the one matching the missingDataType it navigated with.
     */
    override fun referenceVideoTutorialFragmentAdas(): VideoTutorial? =
        provideCurrentFragmentById(R.id.videoTutorialFragmentAdas)

    override fun referenceVideoTutorialFragmentAdasLevel2Plus(): VideoTutorial? =
            provideCurrentFragmentById(R.id.videoTutorialFragmentAdasLevel2Plus)

    override fun referenceVideoTutorialFragmentAdasLevel2PlusPlus(): VideoTutorial? =
            provideCurrentFragmentById(R.id.videoTutorialFragmentAdasLevel2PlusPlus)

    override fun referenceVideoTutorialFragmentAdasParking(): VideoTutorial? =
            provideCurrentFragmentById(R.id.videoTutorialFragmentAdasParking)

    /**
     * Email entry and its verification step are separate destinations; since there is one current
     * destination, at most one of these two returns non-null at a time.
     */
    override fun referenceEmailFragment(): Email? =
        provideCurrentFragmentById(R.id.profileDynamicEditFragmentEmail)

    override fun referenceEmailVerificationFragment(): Email? =
        provideCurrentFragmentById(R.id.lightTanVerificationFragmentEmail)

    override fun referencePhoneNumberFragment(): PhoneNumber? =
        provideCurrentFragmentById(R.id.profileDynamicEditFragmentPhoneNumber)

    override fun referencePhoneNumberVerificationFragment(): PhoneNumber? =
        provideCurrentFragmentById(R.id.lightTanVerificationFragmentPhoneNumber)


    /**
     * Three consent variants share the MissingConsent type, and the checked id alone decides which
     * one matches.
     */
    override fun referenceMissingConsentGeneralFragment(): MissingConsent? =
            provideCurrentFragmentById(R.id.missingConsentGeneralFragment)

    override fun referenceMissingConsentGoogleFragment(): MissingConsent? =
            provideCurrentFragmentById(R.id.missingConsentGoogleFragment)

    override fun referenceMissingConsentOnDemandFragment(): MissingConsent? =
            provideCurrentFragmentById(R.id.missingConsentOnDemandFragment)

    override fun referenceSearchMerchantFragment(): SearchMerchant? =
            provideCurrentFragmentById(R.id.searchMerchantFragment)

    /**
     * The list is turned into an array because the generated Args constructor takes an array, not
     * a List.
     */
    override fun showCommunicationPreferencesFragment(prerequisiteOptions: List<PrerequisiteOption>, finOrVin: String, user: User) {
        navigateTo(
            R.id.communicationPreferencesFragment,
            CommunicationPreferencesFragmentArgs(prerequisiteOptions.toTypedArray(), finOrVin, user).toBundle()
        )
    }

    override fun showChargingContractAssignmentAgreementsFragment(missingDataType: MissingDataType, finOrVin: String, title: String, text: String) {
        navigateTo(
            R.id.contractAssignmentAgreementsFragmentCharging,
            ContractAssignmentAgreementsFragmentArgs(missingDataType, finOrVin, title, text).toBundle()
        )
    }

    override fun showVodafoneContractAssignmentAgreementsFragment(missingDataType: MissingDataType, finOrVin: String, title: String, text: String) {
        navigateTo(
            R.id.contractAssignmentAgreementsFragmentVodafone,
            ContractAssignmentAgreementsFragmentArgs(missingDataType, finOrVin, title, text).toBundle()
        )
    }

    /**
     * Contract type and link-out URL go straight into the bundle; the second provider's sign-up
     * screen below builds identical Args under its own id.
     */
    override fun showChargingContractAssignmentSignUpFragment(contractType: ContractAssignmentType, linkoutUrl: String) {
        navigateTo(
            R.id.contractAssignmentSignUpFragmentCharging,
            ContractAssignmentSignUpFragmentArgs(contractType, linkoutUrl).toBundle()
        )
    }

    override fun showInAppChargingContractUserDataFragment(prerequisite: Prerequisite) {
        navigateTo(
            R.id.inAppChargingContractUserDataFragment,
            InAppChargingUserDataFragmentArgs(prerequisite).toBundle()
        )
    }

    /**
     * Uses its own destination id but the same texts as showPhoneNumberVerificationFragment; the
     * strings are resolved now, so the bundle carries already localized text rather than resource
     * ids.
     */
    override fun showInAppChargingPhoneNumberVerificationFragment(user: LoginUser) {
        navigateTo(
            R.id.lightTanVerificationFragmentInAppChargingPhoneNumber,
            LightTanVerificationFragmentArgs(
                    user = user,
                    lightTanVerificationMode = TanVerificationMode.VERIFICATION,
                    changeCredentialOnBack = false,
                    screenTitle = stringProvider.getString(R.string.profile_phone_button_title),
                    screenSubtitle = stringProvider.getString(R.string.service_prerequisite_mobile_verify_number_message),
                    buttonTitle = stringProvider.getString(R.string.service_prerequisite_mobile_change_number_button)
            ).toBundle()
        )
    }

    /**
     * paymentAssetId is passed only to this consent screen; the user data screen receives just the
     * prerequisite.
     */
    override fun showInAppChargingContractConsentFragment(finOrVin: String, paymentAssetId: String, prerequisite: Prerequisite) {
        navigateTo(
            R.id.inAppChargingContractConsentFragment,
            InAppChargingConsentFragmentArgs(finOrVin, paymentAssetId, prerequisite).toBundle()
        )
    }

    override fun showVodafoneContractAssignmentSignUpFragment(contractType: ContractAssignmentType, linkoutUrl: String) {
        navigateTo(
            R.id.contractAssignmentSignUpFragmentVodafone,
            ContractAssignmentSignUpFragmentArgs(contractType, linkoutUrl).toBundle()
        )
    }

    override fun showTelekomContractAssignmentConsentFragment(finOrVin: String, prerequisite: Prerequisite) {
        navigateTo(
            R.id.contractAssignmentConsentFragmentTelekom,
            ContractAssignmentConsentFragmentArgs(finOrVin, prerequisite).toBundle()
        )
    }

    override fun showVideoTutorialFragmentAdas(prerequisite: Prerequisite, finOrVin: String, user: User) {
        // Picks one of four tutorial destinations from the prerequisite's missingDataType; any
        // other value falls to else, so the call returns with no navigation and no error.
        when (prerequisite.missingDataType) {
            MissingDataType.ADAS_VIDEO -> {
                navigateTo(
                    R.id.videoTutorialFragmentAdas,
                    VideoTutorialFragmentArgs(prerequisite, finOrVin, user).toBundle()
                )
            }
            MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL -> {
                navigateTo(
                        R.id.videoTutorialFragmentAdasLevel2Plus,
                        VideoTutorialFragmentArgs(prerequisite, finOrVin, user).toBundle()
                )
            }
            MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL -> {
                navigateTo(
                        R.id.videoTutorialFragmentAdasLevel2PlusPlus,
                        VideoTutorialFragmentArgs(prerequisite, finOrVin, user).toBundle()
                )
            }
            MissingDataType.ADAS_PARKING_TUTORIAL -> {
                navigateTo(
                        R.id.videoTutorialFragmentAdasParking,
                        VideoTutorialFragmentArgs(prerequisite, finOrVin, user).toBundle()
                )
            }
            else -> Unit
        }

    }

    override fun showVehicleHandoverFragment(finOrVin: String) {
        navigateTo(
            R.id.vehicleHandoverFragment,
            VehicleHandoverFragmentArgs(finOrVin).toBundle()
        )
    }

    /**
     * Passing false to getBackstackOptions yields null, so this navigation runs with default
     * options, the same as calls that pass none.
     */
    override fun showEmailFragment(user: User) {
        navigateTo(
            R.id.profileDynamicEditFragmentEmail,
            ProfileDynamicEditFragmentArgs(
                user,
                LocaleOption.PROFILE,
                description = stringProvider.getString(R.string.profile_email_initial_description),
                title = stringProvider.getString(R.string.service_prerequisite_email_add_address_message),
                buttonText = stringProvider.getString(R.string.profile_email_button_title),
                editType = ProfileEditModeType.MAIL
            ).toBundle(),
            getBackstackOptions(false)
        )
    }

    /**
     * Mode VERIFICATION and changeCredentialOnBack false are the same for all three verification
     * screens in this class; only the title, subtitle and button texts differ.
     */
    override fun showEmailVerificationFragment(user: LoginUser) {
        navigateTo(
            R.id.lightTanVerificationFragmentEmail,
            LightTanVerificationFragmentArgs(
                user = user,
                lightTanVerificationMode = TanVerificationMode.VERIFICATION,
                changeCredentialOnBack = false,
                screenTitle = stringProvider.getString(R.string.profile_email_button_title),
                screenSubtitle = stringProvider.getString(R.string.service_prerequisite_email_verify_address_message),
                buttonTitle = stringProvider.getString(R.string.service_prerequisite_email_change_address_button)
            ).toBundle()
        )
    }
    
    /**
     * Besides LocaleOption.PROFILE, the two fixed boolean arguments are the same on every call
     * from here; only the registration flag, vehicle id and dealer role vary.
     */
    override fun showMerchantSearchFragment(isRegistration: Boolean, finOrVin: String, dealerRole: DealerRole) {
        navigateTo(
                R.id.featureServiceActivationWizardSearchMerchant,
                SearchMerchantFragmentArgs(isRegistration, false, finOrVin, dealerRole ?: DealerRole.UNKNOWN, LocaleOption.PROFILE, true).toBundle(),
                getBackstackOptions(false)
        )
    }

    /**
     * Same Args class as the email screen, switched by editType PHONE and phone texts, with the
     * user passed unchanged.
     */
    override fun showPhoneNumberFragment(user: User) {
        navigateTo(
            R.id.profileDynamicEditFragmentPhoneNumber,
            ProfileDynamicEditFragmentArgs(
                user,
                LocaleOption.PROFILE,
                description = stringProvider.getString(R.string.profile_phone_initial_description),
                title = stringProvider.getString(R.string.service_prerequisite_mobile_add_number_message),
                buttonText = stringProvider.getString(R.string.profile_phone_button_title),
                editType = ProfileEditModeType.PHONE
            ).toBundle(),
            getBackstackOptions(false)
        )
    }

    override fun showPhoneNumberVerificationFragment(user: LoginUser) {
        navigateTo(
            R.id.lightTanVerificationFragmentPhoneNumber,
            LightTanVerificationFragmentArgs(
                user = user,
                lightTanVerificationMode = TanVerificationMode.VERIFICATION,
                changeCredentialOnBack = false,
                screenTitle = stringProvider.getString(R.string.profile_phone_button_title),
                screenSubtitle = stringProvider.getString(R.string.service_prerequisite_mobile_verify_number_message),
                buttonTitle = stringProvider.getString(R.string.service_prerequisite_mobile_change_number_button)
            ).toBundle()
        )
    }

    /**
     * Pops one entry; the Boolean from popBackStack is discarded, so a pop with nothing to pop
     * passes unnoticed.
     */
    override fun showPreviousFragment() {
        navHost?.navController?.popBackStack()
    }

    /**
     * The three consent screens share MissingConsentFragmentArgs, which takes prerequisite before
     * finOrVin, the reverse of these methods' parameter order.
     */
    override fun showMissingConsentGeneralFragment(finOrVin: String, prerequisite: Prerequisite) {
        navigateTo(
                R.id.featureMissingConsentGeneral,
                MissingConsentFragmentArgs(prerequisite, finOrVin).toBundle()
        )
    }

    override fun showMissingConsentGoogleFragment(finOrVin: String, prerequisite: Prerequisite) {
        navigateTo(
                R.id.featureMissingConsentGoogle,
                MissingConsentFragmentArgs(prerequisite, finOrVin).toBundle()
        )
    }

    override fun showMissingConsentOnDemandFragment(finOrVin: String, prerequisite: Prerequisite) {
        navigateTo(
                R.id.featureMissingConsentOnDemand,
                MissingConsentFragmentArgs(prerequisite, finOrVin).toBundle()
        )
    }

    // Returns the shown fragment only while the given destination is the current one.
    private fun <T> provideCurrentFragmentById(id: Int): T? =
        if (navHost?.navController?.currentDestination?.id == id) {
            // navHost is known non-null here: the comparison above is true only when the whole
            // safe-call chain produced an Int. The primary navigation fragment is the one the host
            // shows for its current destination, returned as the caller's type.
            navHost.childFragmentManager.primaryNavigationFragment as? T
        } else {
            // A different current destination, or none at all, gives null.
            null
        }


    // Without a current destination the graph is set up anew, starting at the requested screen.
    private fun navigateTo(destination: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) =
        if (navHost?.navController?.currentDestination != null) {
            // navOptions apply only on this path, and the bundle becomes the new destination's
            // arguments.
            navHost.navController?.navigate(destination, bundle, navOptions)
        } else {
            // Here navOptions is not used and the bundle becomes the start arguments of a fresh
            // graph; a first call to showEmailFragment, for example, makes the email screen the
            // graph's root.
            showInitialScreen(destination, bundle)
        }

    private fun showInitialScreen(@IdRes startDestination: Int, bundle: Bundle? = null) {
        // The nested lets turn the whole setup into a no-op when the host or its controller is
        // null.
        navHost?.let {
            it.navController?.let { navController ->
                val graph = navController.navInflater.inflate(R.navigation.service_activation_wizard).apply {
                    setStartDestination(startDestination)
                }
                navController.setGraph(graph, bundle)
            }
        }
    }

    /**
     * With true the options pop up to and including the wizard graph's id, clearing its screens
     * before the new one is pushed; false returns null, meaning default behavior.
     */
    private fun getBackstackOptions(popBackstack: Boolean): NavOptions? =
            if (popBackstack) NavOptions.Builder().setPopUpTo(R.id.service_activation_wizard, true).build() else null
}
