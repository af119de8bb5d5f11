/*
 * Declares the callbacks that wizard screens use to report back to the process driving the wizard,
 * which is also an ExternalServiceActivationWizardNavigator. The nested step interfaces are not
 * extended by the outer one, so an implementation takes on each separately.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType

import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult

interface ServiceActivationWizardProcess : ExternalServiceActivationWizardNavigator {

    fun onInformationProvided(provided: Boolean)

    /**
     * missingDataType may be null; the flag marks a screen that opens a prerequisite spanning
     * several steps.
     */
    fun updateCurrentMissingDataType(
        missingDataType: MissingDataType?,
        isFragmentFirstScreenOfMultiStepPrerequisite: Boolean
    )

    /**
     * The three flags are independent, so a combination such as an error together with open
     * prerequisites can be reported in one call.
     */
    fun onFinishWizard(encounteredError: Boolean, hadUnknownPrerequisite: Boolean, hasOpenPrerequisites: Boolean)

    interface ContractAssignment {

        fun onContractAssignmentRedirectReceived(
            deepLinkParsingResult: DeepLinkParsingResult,
            finOrVin: String
        )

        fun onContractAssignmentNextClicked()
    }

    interface InAppChargingContract {

        fun onConsentNextClicked()

        fun onUserDataNextClicked()
    }

    interface CommunicationPreferences {

        suspend fun onNextClicked()
    }

    interface VideoTutorial {

        suspend fun onVideoTutorialNextClicked()
    }
}
