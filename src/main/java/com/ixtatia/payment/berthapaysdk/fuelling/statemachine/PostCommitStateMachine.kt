package com.ixtatia.payment.berthapaysdk.fuelling.statemachine

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.effecthandler.EffectHandler
import com.ixtatia.payment.berthapaysdk.fuelling.transition.FuelingTransition

/**
 * Fuel first, then pay: the pump is reserved with a transaction of no amount; the user fuels while the backend's
 * status is polled until the pump reports the fueling finished; the user confirms the amount, which is paid (with a
 * 3-D Secure check when asked for), and the receipt shown ([FuelingState.PostCommit.FuelingFinished]).
 */
internal class PostCommitStateMachine(effectHandler: EffectHandler) : SimpleStateMachine(effectHandler) {

    override fun processAction(action: FuelingAction): FuelingTransition = when (action) {
        is FuelingAction.PostCommit.StartFlow -> updateState(
            FuelingState.PostCommit.ProcessingPumpConfirmation(action.fuelingContext),
            FuelingEffect.StartTransaction(action.fuelingContext, action.executor)
        )

        is FuelingAction.TransactionCreatedInternal -> updateState(FuelingState.PostCommit.WaitingForPumping(action.fuelingContext))

        is FuelingAction.PostCommit.ContinuePumping -> pumping(action.fuelingContext)

        // Before the payment the backend reports the pump in use; after it, the payment verified.
        is FuelingAction.PrePaymentSuccessInternal -> when (state.value) {
            is FuelingState.PostCommit.ProcessingPayment, is FuelingState.WaitingForThreeDSResult -> paying(action.fuelingContext)
            else -> pumping(action.fuelingContext)
        }

        is FuelingAction.PostCommit.PumpingFinishedInternal ->
            updateState(FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment(action.fuelingContext, action.summary))

        is FuelingAction.PostCommit.ConfirmPayment -> updateState(
            FuelingState.PostCommit.ProcessingPayment(action.fuelingContext),
            FuelingEffect.StartTransaction(action.fuelingContext, action.executor)
        )

        is FuelingAction.WaitForThreeDSInternal -> {
            val waiting = FuelingState.WaitingForThreeDSResult(action.fuelingContext)
            updateState(waiting, FuelingEffect.PollPaymentStatus(action.fuelingContext, FuelingState.ProcessingPayment(action.fuelingContext)))
        }

        is FuelingAction.CancelThreeDSInternal -> updateState(FuelingState.CancelThreeDS(action.fuelingContext))

        is FuelingAction.PaymentSuccessInternal -> updateState(FuelingState.PostCommit.FuelingFinished(action.summary))

        is FuelingAction.ErrorInternalAction -> errorTransitionFromErrorType(action)
        is FuelingAction.Retry -> processAction(action.actionToRetry)
        is FuelingAction.Reset -> updateState(FuelingState.Idle, FuelingEffect.Reset)
        else -> doNothing()
    }

    private fun pumping(fuelingContext: com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext) =
        FuelingState.PostCommit.ProcessingPumping(fuelingContext).let {
            updateState(it, FuelingEffect.PollPaymentStatus(fuelingContext, it))
        }

    // The polling runs as for a pre-commit payment: a verified payment is waited for, the fueling's end reported.
    private fun paying(fuelingContext: com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext) = updateState(
        FuelingState.PostCommit.ProcessingPayment(fuelingContext),
        FuelingEffect.PollPaymentStatus(fuelingContext, FuelingState.ProcessingPayment(fuelingContext))
    )

    override suspend fun beforeAction(action: FuelingAction) = Unit
}
