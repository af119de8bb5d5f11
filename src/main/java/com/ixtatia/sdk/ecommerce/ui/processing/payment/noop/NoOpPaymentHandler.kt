package com.ixtatia.sdk.ecommerce.ui.processing.payment.noop

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for unsupported payments. */
internal interface NoOpPaymentHandler : PaymentHandler
