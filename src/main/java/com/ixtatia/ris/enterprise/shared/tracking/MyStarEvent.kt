package com.ixtatia.ris.enterprise.shared.tracking

import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Represents a MyStar tracking event. Values that are null are left out of the event.
 */
open class MyStarEvent(
        tag: String?,
        isAction: Boolean,
        values: Map<String, String?> = emptyMap()
) : TrackingEvent(values.withoutNullValues(), tag, isAction) {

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

private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    buildMap { this@withoutNullValues.forEach { (key, value) -> if (value != null) put(key, value) } }

/** A setting's state as tracking sends it: [MyStarEvent.ACTIVE] when on, [MyStarEvent.INACTIVE] when off. */
fun Boolean.mapToString(): String = if (this) MyStarEvent.ACTIVE else MyStarEvent.INACTIVE
