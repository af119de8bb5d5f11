package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

/**
 * Told by the phone number step the number entered, that it is verified, or that it failed.
 */
interface PhoneNumberCoordinator {

    fun onPhoneNumberEntered(number: String)

    fun onPhoneNumberVerified()

    fun onPhoneNumberErrorOccurred()
}
