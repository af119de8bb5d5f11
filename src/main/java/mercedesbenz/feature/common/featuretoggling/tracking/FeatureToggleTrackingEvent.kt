package mercedesbenz.feature.common.featuretoggling.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * A collection of [FeatureToggleTrackingEvent] events
 *
 */
internal sealed class FeatureToggleTrackingEvent(
    eventTag: String? = null,
    eventValue: Map<String, String> = mapOf()
) : TrackingEvent(
    tag = eventTag,
    value = eventValue,
    isSessionBased = false
) {

    /**
     * An event that occurs when the LaunchDarkly identification fails on SDK initialisation
     *
     */
    data object LaunchDarklyIdentificationFailedEvent :
        FeatureToggleTrackingEvent(
            TAG_LAUNCH_DARKLY_IDENTIFICATION_FAILED_EVENT
        )

    /**
     * An event that occurs when the LaunchDarkly tags are not loaded, and fall back to the default values
     *
     */
    data object LaunchDarklyFlagsNotLoadedEvent :
        FeatureToggleTrackingEvent(
            TAG_LAUNCH_DARKLY_TAGS_ABSENT_EVENT
        )

    /**
     * A flavour of [LaunchDarklyFlagsNotLoadedEvent] event that includes some condition data.
     *
     * [failure] Error message as to why the LaunchDarkly flags were not loaded
     * [online] Flag to indicate if the network is online or not
     */
    class LaunchDarklyFlagsNotLoadedEventWithFailure(
        failure: String,
        online: Boolean
    ) : FeatureToggleTrackingEvent(
        eventTag = TAG_LAUNCH_DARKLY_TAGS_ABSENT_EVENT,
        eventValue = mapOf(
            VALUE_KEY_FAILURE_REASON to failure,
            VALUE_KEY_ONLINE to online.toString()
        )
    )

    /**
     * Both flags-not-loaded events share one tag, so consumers can tell them apart only by whether
     * the reason and online keys are present. The online value is the Boolean's string form,
     * "true" or "false". These keys are private, so only the nested events can set them.
     */
    private companion object {
        const val TAG_LAUNCH_DARKLY_IDENTIFICATION_FAILED_EVENT = "sdk_launchdarkly_identification_failed"
        const val TAG_LAUNCH_DARKLY_TAGS_ABSENT_EVENT = "sdk_launchdarkly_tags_not_loaded"
        const val VALUE_KEY_ONLINE = "online"
        const val VALUE_KEY_FAILURE_REASON = "reason"
    }
}
