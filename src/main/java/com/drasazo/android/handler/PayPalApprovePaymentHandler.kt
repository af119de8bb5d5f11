package com.drasazo.android.handler

/** Told that the user approved the PayPal payment. */
interface PayPalApprovePaymentHandler : BaseActivityResultHandler {
    fun onSuccess()
}
