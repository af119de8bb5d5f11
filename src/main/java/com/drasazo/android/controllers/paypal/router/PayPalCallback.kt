package com.drasazo.android.controllers.paypal.router

import com.drasazo.android.data.model.MpayError

/** The outcome of a PayPal payment approval. */
interface PayPalCallback {
    fun onSuccess()
    fun onCancelled()
    fun onError(error: MpayError)
}
