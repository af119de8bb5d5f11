/*
 * Builds a FuelingContext by copying station, pump and amount from the new state of a cached
 * transition. Only ProcessingPrePayment, ProcessingPayment and WaitingForPumping carry these
 * values.
 */
@file:JvmName("FuelingDataRepositoryKt")

package com.ixtatia.payment.berthapaysdk.fueling.cache

import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.effect.FuelingContext

internal fun CachedState.Cached.fuelingContext(): FuelingContext {
    val state = transition.newState
    return when (state) {
        is FuelingState.ProcessingPrePayment -> FuelingContext(
            station = state.station,
            pump = state.pump,
            amount = state.amount
        )
        is FuelingState.ProcessingPayment -> FuelingContext(
            station = state.station,
            pump = state.pump,
            amount = state.amount
        )
        is FuelingState.WaitingForPumping -> FuelingContext(
            station = state.station,
            pump = state.pump,
            amount = state.amount
        )
        else -> {
            // Any other new state fails with IllegalStateException, so callers may only ask once
            // the flow has reached one of the three states above.
            error("A FuelingContext cannot be retrieved from the current state $state")
        }
    }
}
