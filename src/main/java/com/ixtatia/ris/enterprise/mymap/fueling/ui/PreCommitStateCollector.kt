/*
 * Maps states of the pre-commit fueling state machine onto FuelingFlowContainerDialog. Each
 * recognised state opens the matching screen, and a 3DS cancel shows an error. A lost connection
 * shows a dialog whose retry action sends the failed action again to preCommitStateMachine.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import kotlinx.coroutines.flow.FlowCollector

internal class PreCommitStateCollector(private val dialog: FuelingFlowContainerDialog) : FlowCollector<FuelingState> {

    override suspend fun emit(state: FuelingState) {
        when (state) {
            is FuelingState.CancelThreeDS -> {
                dialog.showThreeDSFailedError()
            }

            is FuelingState.WaitingForThreeDSResult -> {
                dialog.openUnlockingPumpFragment()
            }

            is FuelingState.WaitingForPumping -> {
                dialog.openPumpingFragment()
            }

            is FuelingState.ProcessingPayment -> {
                dialog.openPaymentProcessingFragment()
            }

            is FuelingState.FuelingFinished -> {
                dialog.openPaymentSummaryFragment()
            }

            is FuelingState.Error.NoInternetConnection -> {
                dialog.showNoInternetConnectionErrorWithRetryAction {
                    // A null actionToRetry makes retry a no-op.
                    state.actionToRetry?.let { action ->
                        dialog.preCommitStateMachine.action(FuelingAction.Retry(action))
                    }
                }
            }

            else -> {
                // Every other state, including other errors, only clears a retry dialog left from
                // an earlier connection error.
                dialog.dismissRetryDialog()
            }
        }
    }
}
