package com.drasazo.android.controllers.paypal.router

import com.drasazo.android.data.model.MpayError

/** Where a PayPal payment approval stands. */
internal enum class PayPalStateStatus {
    INIT,
    SUCCESS,
    ERROR,
    CANCEL,
}

/** The PayPal approval flow: its status, the approval page to show, and the error that ended it. */
internal data class PayPalState(
    val status: PayPalStateStatus = PayPalStateStatus.INIT,
    val error: MpayError? = null,
    val redirectUrl: String? = null,
)
