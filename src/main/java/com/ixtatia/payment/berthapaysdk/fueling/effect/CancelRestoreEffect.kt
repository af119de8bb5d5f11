/*
 * Rebuilds the state from before a blocked cancellation: execute returns an action carrying the
 * cached transition's previous state, or an UnexpectedState error action when nothing is cached.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.cache.CachedState
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository

internal class CancelRestoreEffect(
    private val fuelingDataRepository: FuelingDataRepository
) {

    /**
     * Unlike CancelEffect, a missing cache yields an action here rather than an exception.
     */
    fun execute(): FuelingAction {
        val state = fuelingDataRepository.state()
        return when (state) {
            is CachedState.Cached -> FuelingAction.CancellationDismissedRestoreState(
                state.transition.prevState
            )
            CachedState.NoCache -> FuelingAction.ErrorInternalAction.UnexpectedState(
                "No cached state present when cancellation got blocked"
            )
        }
    }
}
