package com.drasazo.android.data.model

/** A hosted payment page transaction; Pending carries the page to open. */
sealed interface HppTransactionStatus {
    data object Authorized : HppTransactionStatus
    data object Refused : HppTransactionStatus
    data object Completed : HppTransactionStatus
    data object Missing : HppTransactionStatus
    data class Pending(val redirectUrl: String) : HppTransactionStatus
}

/** A PayPal transaction; Pending carries the approval page to open. */
sealed interface PayPalTransactionStatus {
    data object Authorized : PayPalTransactionStatus
    data object Refused : PayPalTransactionStatus
    data object Completed : PayPalTransactionStatus
    data object Missing : PayPalTransactionStatus
    data class Pending(val redirectUrl: String) : PayPalTransactionStatus
}

/**
 * A 3-D Secure transaction; Pending carries the steps still to do: the 3-D Secure 2 fingerprint and challenge
 * tokens, or the 3-D Secure 1 page.
 */
sealed interface ThreeDSTransactionStatus {
    data object Authorized : ThreeDSTransactionStatus
    data object Refused : ThreeDSTransactionStatus
    data object Completed : ThreeDSTransactionStatus
    data object Missing : ThreeDSTransactionStatus
    data class Pending(
        val threeDS2FingerprintToken: String?,
        val threeDS2ChallengeToken: String?,
        val redirectUrl: String?,
    ) : ThreeDSTransactionStatus
}

/** Which flow a pending transaction needs. */
enum class TransactionPaymentMethodType {
    THREE_DS,
    HPP,
    PAYPAL,
}
