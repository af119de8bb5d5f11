/*
 * Routes each state from the post-commit fueling state machine to a screen or dialog on
 * FuelingFlowContainerDialog. The collector holds no state of its own, and every reaction is a
 * call on the dialog. After a lost connection, the retry action is sent to the dialog's
 * postCommitStateMachine.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

internal class PostCommitStateCollector(private val dialog: FuelingFlowContainerDialog) : FlowCollector<FuelingState> {

    override suspend fun emit(state: FuelingState) {
        when (state) {
            is FuelingState.CancelThreeDS -> {
                dialog.showThreeDSFailedError()
            }

            is FuelingState.WaitingForThreeDSResult, is FuelingState.PostCommit.ProcessingPayment -> {
                // In this flow, waiting for the 3DS result shares the payment processing screen.
                // The pre-commit collector opens the unlocking pump screen for that state instead.
                dialog.openPostCommitPaymentProcessingFragment()
            }

            is FuelingState.PostCommit.WaitingForPumping -> {
                dialog.openPostCommitPumpingFragment()
            }

            is FuelingState.PostCommit.ProcessingPumping -> {
                dialog.openPostCommitPumpingProcessingFragment()
            }

            is FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment -> {
                dialog.openPostCommitPaymentConfirmationFragment()
            }

            is FuelingState.PostCommit.FuelingFinished -> {
                dialog.openPostCommitPaymentSummaryFragment()
            }

            is FuelingState.Error.NoInternetConnection -> {
                dialog.showNoInternetConnectionErrorWithRetryAction {
                    // If the error has no action to retry, pressing retry does nothing.
                    state.actionToRetry?.let { action ->
                        dialog.postCommitStateMachine.action(FuelingAction.Retry(action))
                    }
                }
            }

            else -> {
                // Any other state removes a retry dialog that an earlier connection error may have
                // left open.
                dialog.dismissRetryDialog()
            }

        }
    }
}
