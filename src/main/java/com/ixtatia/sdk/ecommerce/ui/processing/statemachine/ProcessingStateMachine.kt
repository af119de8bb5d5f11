/*
 * Drives one payment through its stages and publishes each stage on a StateFlow for observers.
 * startProcessing leaves Initial and asks the payment handler to initiate; results then arrive
 * through oninitTransactionSuccess, onVerificationSuccess and onTransactionFinished. Each of these
 * first checks the current state. Any call in the wrong state, and every explicit failure, ends in
 * Failed.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.statemachine

import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.TransactionStatus
import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State Machine for payment processing
 */
internal class ProcessingStateMachine(private val paymentHandler: PaymentHandler) {
    /**
     * Starts at Initial; only this class emits, while callers observe the read-only
     * processingState.
     */
    private val _processingState = MutableStateFlow<ProcessingState>(ProcessingState.Initial)
    val processingState: StateFlow<ProcessingState> = _processingState.asStateFlow()

    suspend fun startProcessing(deviceInformation: String) {
        EcomLogger.d("start Processing: " + this.hashCode())
        // Processing can start only once per instance: any later call, even after a completed or
        // failed run, emits Failed with ILLEGAL_PROCESSING_STATE.
        if (processingState.value !is ProcessingState.Initial) {
            onFailed(PaymentFailure.ILLEGAL_PROCESSING_STATE)
            return
        }
        // The state is emitted before the handler call, so a result delivered during that call
        // already finds InitiateTransaction rather than Initial.
        _processingState.emit(ProcessingState.InitiateTransaction)
        paymentHandler.inititateTransaction(processingStateMachine = this, deviceInformation)
    }

    suspend fun oninitTransactionSuccess(initiateTransactionResponse: InitiateTransactionResponse) {
        if (processingState.value !is ProcessingState.InitiateTransaction) {
            onFailed(PaymentFailure.ILLEGAL_PROCESSING_STATE)
            return
        }
        when (initiateTransactionResponse.status) {
            TransactionStatus.AUTHORIZED -> {
                // An authorized payment that still needs a payment action waits in Verification;
                // otherwise it goes straight to finishing.
                if (initiateTransactionResponse.paymentActionRequired) {
                    _processingState.emit(ProcessingState.Verification(initiateTransactionResponse))
                } else {
                    _processingState.emit(ProcessingState.FinishTransaction)
                    paymentHandler.finishTransaction(processingStateMachine = this)
                }
            }
            TransactionStatus.REFUSED -> {
                onFailed(PaymentFailure.INIT_TRANSACTION_FAILED)
            }
            // Pending is handled like an authorized payment needing action: it waits in
            // Verification until onVerificationSuccess or onFailed is called.
            TransactionStatus.PENDING -> {
                _processingState.emit(ProcessingState.Verification(initiateTransactionResponse))
            }
        }
    }

    suspend fun onVerificationSuccess() {
        // The Verification state is kept because its response supplies the transaction id for
        // tracking after the state moves on.
        val state = processingState.value as? ProcessingState.Verification
        if (state == null) {
            onFailed(PaymentFailure.ILLEGAL_PROCESSING_STATE)
            return
        }
        _processingState.emit(ProcessingState.FinishTransaction)
        paymentHandler.trackVerification(true, state.initiateTransactionResponse.transactionId)
        paymentHandler.finishTransaction(processingStateMachine = this)
    }

    suspend fun onTransactionFinished(response: FinishTransactionResponse?) {
        if (processingState.value !is ProcessingState.FinishTransaction) {
            onFailed(PaymentFailure.ILLEGAL_PROCESSING_STATE)
            return
        }
        // A null response or missing activation info still completes the order, with null
        // activation info.
        val serviceActivationInfo =
            response?.serviceActivationInfo?.let { ServiceActivationState(it) }
        _processingState.emit(ProcessingState.OrderCompleted(serviceActivationInfo))
    }

    suspend fun onFailed(reason: PaymentFailure) {
        EcomLogger.d("Processing failure $reason")
        // Tracking reads the transaction id from the current state, so it must run before Failed
        // replaces it; outside Verification the id passed is null.
        if (reason == PaymentFailure.VERIFICATION_FAILED) {
            val verificationState = processingState.value as? ProcessingState.Verification
            paymentHandler.trackVerification(
                success = false, transactionId = verificationState?.initiateTransactionResponse?.transactionId)
        }
        _processingState.emit(ProcessingState.Failed(reason))
    }
}
