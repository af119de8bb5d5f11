package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.transition.FuelingTransition

/**
 * Pay first, then fuel: the amount is pre-authorised (with a 3-D Secure check when the payment asks for one) while
 * the backend's status is polled; once it is verified the pump is the user's. When the user is done, the payment is
 * settled and the receipt shown ([FuelingState.FuelingFinished]).
 */
internal class PreCommitStateMachine(effectHandler: EffectHandler) : SimpleStateMachine(effectHandler) {

    override fun processAction(action: FuelingAction): FuelingTransition = when (action) {
        is FuelingAction.PreCommit.ConfirmPrePayment -> {
            val processing = FuelingState.ProcessingPrePayment(action.fuelingContext)
            updateState(processing, FuelingEffect.StartTransaction(action.fuelingContext, action.executor))
        }

        is FuelingAction.TransactionCreatedInternal -> {
            val processing = FuelingState.ProcessingPrePayment(action.fuelingContext)
            updateState(processing, FuelingEffect.PollPaymentStatus(action.fuelingContext, processing))
        }

        is FuelingAction.WaitForThreeDSInternal -> {
            val waiting = FuelingState.WaitingForThreeDSResult(action.fuelingContext)
            updateState(waiting, FuelingEffect.PollPaymentStatus(action.fuelingContext, waiting))
        }

        is FuelingAction.CancelThreeDSInternal -> updateState(FuelingState.CancelThreeDS(action.fuelingContext))

        is FuelingAction.PrePaymentSuccessInternal -> updateState(FuelingState.WaitingForPumping(action.fuelingContext))

        is FuelingAction.PreCommit.DonePumping -> {
            val processing = FuelingState.ProcessingPayment(action.fuelingContext)
            updateState(processing, FuelingEffect.PollPaymentStatus(action.fuelingContext, processing))
        }

        is FuelingAction.PaymentSuccessInternal -> updateState(FuelingState.FuelingFinished(action.summary))

        is FuelingAction.ErrorInternalAction -> errorTransitionFromErrorType(action)
        is FuelingAction.Retry -> processAction(action.actionToRetry)
        is FuelingAction.Reset -> updateState(FuelingState.Idle, FuelingEffect.Reset)
        else -> doNothing()
    }

    override suspend fun beforeAction(action: FuelingAction) = Unit
}
