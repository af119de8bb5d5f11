/*
 * Takes one TrackingEvent at a time to be tracked.
 */
package com.ixtatia.mbmobilesdk.service.tracking

interface SDKInternalTrackingService {
    fun trackEvent(event: TrackingEvent)
}
