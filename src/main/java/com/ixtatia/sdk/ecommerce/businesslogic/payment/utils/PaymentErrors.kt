package com.ixtatia.sdk.ecommerce.businesslogic.payment.utils

import com.drasazo.android.data.model.MpayError
import java.util.concurrent.TimeoutException

/** Why a picked payment asset is not taken for the checkout. */
enum class RejectionReason {
    /** No asset, or one of a type the shop does not offer. */
    PAYMENT_TYPE_NOT_SUPPORTED,

    /** The shop's payment modes are not loaded. */
    PAYMENT_CONFIG_MISSING,

    /** The asset is not allowed for subscriptions (e.g. a card that is not verified). */
    CREDIT_CARD_NOT_VERIFIED
}

/** The shop's payment modes (the payment config) are not loaded. */
class PaymentConfigException : Exception("Payment config not loaded")

/** The payment service's error as a throwable, with its message. */
internal fun MpayError.getAsThrowable(): Throwable = when (this) {
    is MpayError.Generic -> Exception(message)
    is MpayError.Remote -> Exception(remoteErrors.joinToString { it.message ?: it.type ?: it.id.orEmpty() })
    MpayError.Timeout -> TimeoutException("Payment service timed out")
}
