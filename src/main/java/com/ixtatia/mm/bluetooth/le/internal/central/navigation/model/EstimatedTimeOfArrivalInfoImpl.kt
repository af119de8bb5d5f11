/*
 * Implements EstimatedTimeOfArrivalInfo as an immutable data class with the same fields as
 * EstimatedTimeOfArrivalImpl.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.EstimatedTimeOfArrivalInfo
import java.time.Instant
import java.time.ZonedDateTime

/**
 * estimatedTime may be null; receivedAt is stamped at construction unless the caller supplies it.
 */
data class EstimatedTimeOfArrivalInfoImpl(override val estimatedTime: ZonedDateTime? = null,
                                          override val receivedAt: Instant = Instant.now()): EstimatedTimeOfArrivalInfo
