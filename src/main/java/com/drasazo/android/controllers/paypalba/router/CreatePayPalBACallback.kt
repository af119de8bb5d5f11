package com.drasazo.android.controllers.paypalba.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The outcome of creating a PayPal billing agreement. */
interface CreatePayPalBACallback {
    fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement)
    fun onCancelled()
    fun onError(error: MpayError)
}
