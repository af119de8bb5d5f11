package com.ixtatia.mycar.tracking.adjust.contract

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * The attribution service's event token of an app event or screen, or null for those it does not
 * count.
 */
interface AdjustEventMapper {
    fun toAdjustToken(event: TrackingEvent): String?

    fun toAdjustToken(screenName: String): String?
}
