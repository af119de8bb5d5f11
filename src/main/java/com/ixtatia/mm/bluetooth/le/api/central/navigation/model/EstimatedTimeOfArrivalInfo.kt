package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import java.time.Instant
import java.time.ZonedDateTime

/**
 * What the car reports as its estimated time of arrival info.
 */
interface EstimatedTimeOfArrivalInfo {
    val estimatedTime: ZonedDateTime?
    val receivedAt: Instant
}
