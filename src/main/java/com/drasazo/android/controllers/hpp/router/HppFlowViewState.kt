package com.drasazo.android.controllers.hpp.router

import com.drasazo.android.controllers.shared.transaction.TransactionStatus
import com.drasazo.android.data.model.MpayError

/** The hosted payment page flow: how its transaction stands, and the error that ended it. */
internal data class HppFlowViewState(
    val status: TransactionStatus = TransactionStatus.INIT,
    val error: MpayError? = null,
)
