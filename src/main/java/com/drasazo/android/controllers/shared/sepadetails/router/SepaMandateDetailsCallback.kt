package com.drasazo.android.controllers.shared.sepadetails.router

import com.drasazo.android.data.model.MpayError

/** How the SEPA mandate details screen was left: back, or with the error of its fetch. */
interface SepaMandateDetailsCallback {
    fun onCancelled()
    fun onError(error: MpayError)
}
