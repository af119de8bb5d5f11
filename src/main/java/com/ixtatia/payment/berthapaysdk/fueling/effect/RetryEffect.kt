/*
 * Rebuilds the last cached transition so the fueling flow can retry it. execute reads the cached
 * state from FuelingDataRepository, puts the stored previousEffect back onto the transition, and
 * returns a retry action only when the transition's new state is a RetryableState. An empty cache
 * or a non-retryable state yields an UnexpectedState error instead.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.RetryableState
import com.ixtatia.payment.berthapaysdk.fueling.cache.CachedState
import com.ixtatia.payment.berthapaysdk.fueling.cache.FuelingDataRepository
import com.ixtatia.payment.berthapaysdk.fueling.transition.FuelingTransition

internal class RetryEffect(
    private val fuelingDataRepository: FuelingDataRepository
) {
    suspend fun execute(): FuelingAction {
        // previousEffect is cached beside the transition rather than inside it, so it is copied
        // back before the retryable check.
        return when (val state = fuelingDataRepository.state()) {
            is CachedState.Cached -> handleCachedStateRetry(
                state.transition.copy(
                    previousEffect = state.previousEffect
                )
            )
            CachedState.NoCache ->
                FuelingAction.ErrorInternalAction.UnexpectedState("No cached transition")
        }
    }

    private fun handleCachedStateRetry(transition: FuelingTransition) =
        if (transition.newState is RetryableState) {
            FuelingAction.RetryWithTransitionInternalAction(transition)
        } else {
            FuelingAction.ErrorInternalAction.UnexpectedState(
                "Current state is not retryable"
            )
        }
}
