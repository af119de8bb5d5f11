package mercedesbenz.feature.common.bridge.serviceactivation.wizard

/**
 * The service activation wizard as the screens of other features that it shows see it: each
 * screen type tells the wizard that the user wants to go on.
 */
interface ExternalServiceActivationWizardNavigator {

    interface MissingConsent {
        suspend fun onNextClicked()
    }

    interface SearchMerchant {
        suspend fun onNextClicked()
    }

    interface Email {
        suspend fun onEmailNextClicked()
    }

    interface PhoneNumber {
        suspend fun onPhoneNumberNextClicked()
    }
}
