package com.ixtatia.sdk.ecommerce.ui.processing.payment.paypal

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for PayPal payments. */
internal interface PaypalPaymentHandler : PaymentHandler
