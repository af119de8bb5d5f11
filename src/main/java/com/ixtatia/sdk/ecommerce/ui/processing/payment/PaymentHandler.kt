package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.PaymentFailure
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingStateMachine

/**
 * Runs the payment steps of a checkout for one kind of payment and reports each outcome to the
 * [ProcessingStateMachine].
 */
internal interface PaymentHandler {
    fun inititateTransaction(processingStateMachine: ProcessingStateMachine, deviceInformation: String)

    fun finishTransaction(processingStateMachine: ProcessingStateMachine)

    fun onFailure(stateMachine: ProcessingStateMachine, reason: PaymentFailure)

    fun trackVerification(success: Boolean, transactionId: String?)
}

/** Picks the [PaymentHandler] for a payment selection. */
internal interface PaymentHandlerResolver {
    fun resolveFor(selection: com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection): PaymentHandler
}
