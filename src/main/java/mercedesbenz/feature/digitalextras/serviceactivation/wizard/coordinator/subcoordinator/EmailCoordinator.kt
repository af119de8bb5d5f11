package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

/**
 * Told by the email step the address entered, that it is verified, or that it failed.
 */
interface EmailCoordinator {

    fun onEmailEntered(number: String)

    fun onEmailVerified()

    fun onEmailErrorOccurred()
}
