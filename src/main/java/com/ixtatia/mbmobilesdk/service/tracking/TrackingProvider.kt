/*
 * Receiver that MBTrackingService forwards tracked events and screen names to.
 */
package com.ixtatia.mbmobilesdk.service.tracking

interface TrackingProvider {
    fun trackEvent(event: TrackingEvent)
    fun trackEvent(event: AnyTrackingEvent)
    fun trackScreen(screenName: String)
}
