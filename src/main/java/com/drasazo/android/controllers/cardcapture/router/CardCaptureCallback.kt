package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The outcome of adding a card: the stored card, a cancel or an error. */
interface CardCaptureCallback {
    fun onSuccess(creditCard: Asset.CreditCard)
    fun onCancelled()
    fun onError(error: MpayError)
}
