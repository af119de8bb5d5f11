package com.ixtatia.sdk.ecommerce.ui.processing.statemachine

/** Why the processing of a checkout failed. */
enum class PaymentFailure {
    /** The selected payment can't be processed here. */
    PAYMENT_TYPE_NOT_SUPPORTED,

    /** The payment transaction could not be started or was refused. */
    INIT_TRANSACTION_FAILED,

    /** The payment's verification (e.g. 3-D Secure, PayPal approval) failed or was cancelled. */
    VERIFICATION_FAILED,

    /** The order could not be placed after the payment. */
    FINISH_TRANSACTION_FAILED,

    /** A step came in a state that does not take it. */
    ILLEGAL_PROCESSING_STATE
}
