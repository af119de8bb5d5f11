package mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator

/**
 * Told by the video tutorial step whether the video counts as viewed and when the step is done.
 */
interface VideoTutorialCoordinator {

    fun onVideoTutorialViewed(viewed: Boolean)

    fun onVideoTutorialCompleted(successful: Boolean)
}
