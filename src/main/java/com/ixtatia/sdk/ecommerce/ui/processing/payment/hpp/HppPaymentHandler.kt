package com.ixtatia.sdk.ecommerce.ui.processing.payment.hpp

import com.ixtatia.sdk.ecommerce.ui.processing.payment.PaymentHandler

/** The [PaymentHandler] for hosted payment page payments. */
internal interface HppPaymentHandler : PaymentHandler
