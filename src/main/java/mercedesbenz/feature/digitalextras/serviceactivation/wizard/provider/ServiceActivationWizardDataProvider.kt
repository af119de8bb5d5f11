package mercedesbenz.feature.digitalextras.serviceactivation.wizard.provider

import mercedesbenz.feature.digitalextras.serviceactivation.wizard.model.CustomData
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.model.ServiceActivationWizardLocalData

/**
 * What the wizard coordinator reads while it runs: the wizard's data (vehicle, user, prerequisites,
 * current step) and the data one step stores for a later one.
 */
interface ServiceActivationWizardDataProvider {

    val serviceActivationWizardData: ServiceActivationWizardLocalData

    val customData: CustomData

    fun storeCustomData(paymentAssetId: String)
}
