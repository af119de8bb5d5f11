/*
 * Declares the one coordinator contract the wizard talks to. It merges the merchant search, phone
 * number, email, TAN verification, contract assignment, in-app charging, communication preference,
 * video tutorial and missing consent contracts into a single type. On top of those it adds the
 * wizard-level actions for moving forward, putting the flow off and restarting it.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator

import mercedesbenz.feature.common.missingconsent.MissingConsentCoordinator
import mercedesbenz.feature.common.vehicleassignment.merchant.SearchMerchantCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.CommunicationPreferenceCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.ContractAssignmentCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.EmailCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.InAppChargingCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.PhoneNumberCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.TanVerificationCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.VideoTutorialCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.navigator.ServiceActivationWizardNavigator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.provider.ServiceActivationWizardDataProvider

interface ServiceActivationWizardCoordinator :
    SearchMerchantCoordinator,
    PhoneNumberCoordinator,
    EmailCoordinator,
    TanVerificationCoordinator,
    ContractAssignmentCoordinator,
    InAppChargingCoordinator,
    CommunicationPreferenceCoordinator,
    VideoTutorialCoordinator,
    MissingConsentCoordinator {

    /**
     * Suspending, so callers must invoke it from a coroutine scope rather than straight from a
     * click listener.
     */
    suspend fun onNextClicked()

    /**
     * Unlike onNextClicked this is not suspending, so it can be called directly from UI code.
     */
    fun onLaterClicked()

    /** Resets all data and states and (re-)runs the ServiceActivationWizard again. */
    fun resetAndStartServiceActivationWizard(
        navigator: ServiceActivationWizardNavigator,
        process: ServiceActivationWizardProcess,
        dataProvider: ServiceActivationWizardDataProvider
    )
}
