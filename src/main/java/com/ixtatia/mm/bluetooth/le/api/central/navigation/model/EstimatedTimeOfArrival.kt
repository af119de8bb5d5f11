package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import java.time.Instant
import java.time.ZonedDateTime

/**
 * What the car reports as its estimated time of arrival.
 */
interface EstimatedTimeOfArrival {
    val estimatedTime: ZonedDateTime?
    val receivedAt: Instant
}
