package com.ixtatia.sdk.ecommerce.ui.processing.payment.paypalba

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for PayPal billing agreement payments. */
internal interface PaypalBaPaymentHandler : PaymentHandler
