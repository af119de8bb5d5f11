package com.drasazo.android.controllers.shared.sepadetails

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

/** The SEPA mandate details screen: the mandate once fetched, or the error that ended the fetch. */
data class SepaMandateDetailsViewState(
    val sepaMandate: Asset.SepaMandate? = null,
    val error: MpayError? = null,
)
