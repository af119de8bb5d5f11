package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

/**
 * Told by the communication preferences step whether a channel is chosen and when the step is done.
 */
interface CommunicationPreferenceCoordinator {

    fun onCommunicationChannelChosen(chosen: Boolean)

    fun onCommunicationPreferencesCompleted(successful: Boolean)
}
