package com.ixtatia.mbmobilesdk.service.tracking

object MBTrackingService {
    /**
     * Provider that receives all tracked events and screens
     */
    var trackingProvider: TrackingProvider? = null

    /**
     * Tracking enabled/disabled
     */
    var trackingEnabled = false

    /**
     * Tracks a [TrackingEvent] using the provided [TrackingProvider]
     *
     * @param event tracking event
     */
    fun trackEvent(event: TrackingEvent) {
        // While tracking is disabled or no provider is set, the event is dropped, not queued.
        if (trackingEnabled) {
            trackingProvider?.trackEvent(event)
        }
    }

    /**
     * Tracks an [AnyTrackingEvent] with custom tracking-properties using the provided [TrackingProvider]
     *
     * @param event tracking event and custom properties
     */
    fun trackEvent(event: AnyTrackingEvent) {
        if (trackingEnabled) {
            trackingProvider?.trackEvent(event)
        }
    }

    /**
     * This uses the same gate as trackEvent: nothing is forwarded unless tracking is enabled and a
     * provider exists.
     */
    fun trackScreen(screenName: String) {
        if (trackingEnabled) {
            trackingProvider?.trackScreen(screenName)
        }
    }

    /**
     * Used to determine whether a [TrackingProvider] is available
     */
    fun hasTrackingProvider() = trackingProvider != null
}
