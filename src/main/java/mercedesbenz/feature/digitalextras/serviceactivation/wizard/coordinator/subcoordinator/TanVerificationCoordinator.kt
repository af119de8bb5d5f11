package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

/**
 * Told by the TAN step that the user wants to change the phone number or email, or that it failed.
 */
interface TanVerificationCoordinator {

    fun onChangeSubject()

    fun onTanErrorOccurred()
}
