/*
 * Maps each action to the next cancellation state and, where needed, the effect to run, all in one
 * when expression.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.transition.FuelingTransition

/**
 * Cancels a running fueling as its flow type allows ([FuelingEffect.Cancel]): cancelled, not possible any more, or
 * failed (to be retried).
 */
internal class CancellationStateMachine(effectHandler: EffectHandler) : SimpleStateMachine(effectHandler) {

    /**
     * The Cancel effect receives the state the flow was in when cancelling began, carried on the
     * action. Retry feeds its wrapped action back through this same when, so retrying a Cancel
     * enters Cancelling again and reissues the effect. Actions of other flows fall through to
     * doNothing.
     */
    override fun processAction(action: FuelingAction): FuelingTransition = when (action) {
        is FuelingAction.Cancel -> updateState(
            FuelingState.Cancellation.Cancelling,
            FuelingEffect.Cancel(action.fuelingContext, action.currentState)
        )

        // The two outcome actions only set a final state and start no effect.
        FuelingAction.CancellationSuccessfulInternal -> updateState(FuelingState.Cancellation.Cancelled)
        FuelingAction.CancellationNotPossibleInternal -> updateState(FuelingState.Cancellation.CancellationNotPossible)

        is FuelingAction.ErrorInternalAction -> errorTransitionFromErrorType(action)
        is FuelingAction.Retry -> processAction(action.actionToRetry)
        is FuelingAction.Reset -> updateState(FuelingState.Idle, FuelingEffect.Reset)
        else -> doNothing()
    }

    override suspend fun beforeAction(action: FuelingAction) = Unit
}
