package com.ixtatia.mycar.tracking.adjust.contract

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Sends the app's tracking events and screens to the attribution service, when tracking is on.
 */
interface AdjustTracking {
    val isTrackingEnabled: Boolean

    fun trackEvent(event: TrackingEvent)

    fun trackScreen(screenName: String)
}
