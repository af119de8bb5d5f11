package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Represents a MyStar tracking event
 */
open class MyStarEvent(
        tag: String?,
        isAction: Boolean,
        values: Map<String, String> = emptyMap()
) : TrackingEvent(values, tag, isAction) {

    companion object {
        /**
         * Flags are strings because the values map only holds strings. ACTIVE is "1" and INACTIVE
         * is "0".
         */
        const val ACTIVE = "1"
        const val INACTIVE = "0"
    }

    fun trackEvent() {
        MBTrackingService.trackEvent(this)
    }
}
