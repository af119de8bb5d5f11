/*
 * Declares in-app charging step callbacks; phone verification and consent both take the payment
 * asset id.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

interface InAppChargingCoordinator {

    fun onVerifyPhoneNumber(paymentAssetId: String, phoneNumber: String)

    fun onUserDataProvided(provided: Boolean)

    fun onProceedWithConsent(paymentAssetId: String)

    fun onInAppChargingCompleted()
}
