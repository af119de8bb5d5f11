package com.ixtatia.sdk.ecommerce.ui.processing.payment.creditcard

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for card payments. */
internal interface CreditCardPaymentHandler : PaymentHandler
