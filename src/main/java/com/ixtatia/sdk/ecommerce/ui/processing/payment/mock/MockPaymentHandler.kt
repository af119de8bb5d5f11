package com.ixtatia.sdk.ecommerce.ui.processing.payment.mock

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for mock payments. */
internal interface MockPaymentHandler : PaymentHandler
