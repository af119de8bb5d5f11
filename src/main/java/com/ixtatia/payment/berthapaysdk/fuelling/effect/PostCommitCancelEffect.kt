package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState

/**
 * Cancels a post-commit flow from the state it is in: before fueling ends the transaction is cancelled; once the pump
 * reported the fueling finished, it must be paid and cannot be cancelled.
 */
internal class PostCommitCancelEffect(private val cancelEffect: B2BCancelEffect = B2BCancelEffect()) {

    suspend fun execute(currentState: FuelingState): FuelingAction? = when (currentState) {
        is FuelingState.PostCommit.ProcessingPumpConfirmation -> cancelEffect.execute(currentState.fuelingContext.transaction)
        is FuelingState.PostCommit.WaitingForPumping -> cancelEffect.execute(currentState.fuelingContext.transaction)
        is FuelingState.PostCommit.ProcessingPumping -> cancelEffect.execute(currentState.fuelingContext.transaction)
        is FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment -> FuelingAction.CancellationNotPossibleInternal
        else -> null
    }
}
