package com.drasazo.android.controllers.threeds.router

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam

/** How a 3-D Secure check ended: authorized, cancelled, or with an error. */
internal data class ThreedsViewState(
    val transactionQueryParam: TransactionQueryParam? = null,
    val isAuthorized: Boolean = false,
    val isCancelled: Boolean = false,
    val error: MpayError? = null,
)
