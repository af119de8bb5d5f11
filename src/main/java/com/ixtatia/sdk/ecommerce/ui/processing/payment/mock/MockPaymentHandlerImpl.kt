/*
 * Simulates a payment flow with no real transaction calls: each MockPaymentHandler callback
 * launches a coroutine in the injected scope and reports to the ProcessingStateMachine. Initiation
 * and finishing wait two seconds before reporting a fixed result, failures are forwarded
 * unchanged, and verification tracking is only logged.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.payment.mock

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.TransactionStatus
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class MockPaymentHandlerImpl(
    iOScope: CoroutineScope
) : MockPaymentHandler, IsolatedKoinComponent, CoroutineScope by iOScope {

    /**
     * The same pending response instance is handed to the state machine on every initiation.
     */
    private val initiateTransactionResponseMock = InitiateTransactionResponse("", true, TransactionStatus.PENDING)

    override fun finishTransaction(
        stateMachine: ProcessingStateMachine
    ) {
        EcomLogger.d("confirming order: " + this.hashCode())
        launch {
          delay(2.seconds)
          stateMachine.onTransactionFinished(ProcessingState.mockFinishTransactionResponse)
        }
        // This runs as soon as launch returns, so it is logged about two seconds before the state
        // machine is actually told the transaction finished.
        EcomLogger.d("confirmed order: " + this.hashCode())
    }

    override fun inititateTransaction(
        stateMachine: ProcessingStateMachine,
        deviceInformation: String
    ) {
        // deviceInformation is ignored, so every caller gets the same result.
        launch {
          delay(2.seconds)

          // Inside launch, this is the coroutine rather than the handler, so this hash differs
          // from the one logged in finishTransaction.
          EcomLogger.d("place Order: " + this.hashCode())

          stateMachine.oninitTransactionSuccess(
            initiateTransactionResponseMock
          )
        }
    }

    override fun onFailure(stateMachine: ProcessingStateMachine, reason: PaymentFailure) {
        // Failures also go through launch, so onFailed runs later in the injected scope rather
        // than on the caller's thread.
        launch {
            stateMachine.onFailed(reason)
        }
    }

    override fun trackVerification(success: Boolean, transactionId: String?) {
        EcomLogger.d("mock verification tracking " + this.hashCode())
    }
}
