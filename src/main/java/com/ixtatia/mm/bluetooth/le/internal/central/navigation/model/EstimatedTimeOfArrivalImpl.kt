/*
 * Implements EstimatedTimeOfArrival as an immutable data class with structural equality.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.EstimatedTimeOfArrival
import java.time.Instant
import java.time.ZonedDateTime

/**
 * When omitted, receivedAt reads the clock at construction, so otherwise equal instances usually
 * compare unequal.
 */
data class EstimatedTimeOfArrivalImpl(override val estimatedTime: ZonedDateTime? = null,
                                      override val receivedAt: Instant = Instant.now()): EstimatedTimeOfArrival
