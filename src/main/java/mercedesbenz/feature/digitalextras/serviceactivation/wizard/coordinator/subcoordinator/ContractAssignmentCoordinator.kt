/*
 * Each method is one callback from a contract step to the wizard, and the interface itself fixes
 * no order between the calls.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.contractassignment.model.ContractAssignmentType

/**
 * Told by the contract assignment steps (agreements, sign-up, consent) what the user did.
 */
interface ContractAssignmentCoordinator {

    /**
     * The redirect arrives already parsed, together with finOrVin for the vehicle it concerns.
     */
    fun onContractAssignmentRedirectReceived(deepLinkParsingResult: DeepLinkParsingResult, finOrVin: String)

    fun onContractAgreementsAccepted(accepted: Boolean)

    fun onShowContractSignUp(contractAssignmentType: ContractAssignmentType)

    fun onShowContractConsent(prerequisite: Prerequisite)

    fun onContractSignUpComplete()

    fun onContractSignUpErrorOccured()

    fun onSetNextRetryEnabled(enabled: Boolean)
}
