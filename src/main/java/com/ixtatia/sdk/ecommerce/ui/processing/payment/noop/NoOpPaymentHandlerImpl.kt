/*
 * Rejects every payment attempt: starting or finishing a transaction both go through onFailure,
 * which marks the state machine failed with PAYMENT_TYPE_NOT_SUPPORTED, while verification
 * tracking only writes a debug log.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.noop

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to iOScope makes the launch below use that scope's context and
 * lifetime.
 */
internal class NoOpPaymentHandlerImpl(iOScope: CoroutineScope) : NoOpPaymentHandler,
    CoroutineScope by iOScope,
    IsolatedKoinComponent {
    override fun inititateTransaction(
        stateMachine: ProcessingStateMachine,
        deviceInformation: String
    ) {
        onFailure(stateMachine, PaymentFailure.PAYMENT_TYPE_NOT_SUPPORTED)
    }

    override fun finishTransaction(stateMachine: ProcessingStateMachine) {
        onFailure(stateMachine, PaymentFailure.PAYMENT_TYPE_NOT_SUPPORTED)
    }

    override fun onFailure(stateMachine: ProcessingStateMachine, reason: PaymentFailure) {
        // Runs onFailed asynchronously on the constructor's scope, so the caller returns before
        // the state machine sees the failure.
        launch {
            stateMachine.onFailed(PaymentFailure.PAYMENT_TYPE_NOT_SUPPORTED)
        }
    }

    override fun trackVerification(success: Boolean, transactionId: String?) {
        EcomLogger.d("NoOp Tracking")
    }

}
