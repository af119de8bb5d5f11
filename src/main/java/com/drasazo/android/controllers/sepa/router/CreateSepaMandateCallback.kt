package com.drasazo.android.controllers.sepa.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The outcome of creating a SEPA mandate. */
interface CreateSepaMandateCallback {
    fun onSuccess(sepaMandate: Asset.SepaMandate)
    fun onCancel()
    fun onError(error: MpayError)
}
