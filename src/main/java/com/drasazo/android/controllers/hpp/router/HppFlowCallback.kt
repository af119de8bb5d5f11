package com.drasazo.android.controllers.hpp.router

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam

/** The outcome of a payment on a hosted payment page. */
interface HppFlowCallback {
    fun onSuccess(transactionQueryParam: TransactionQueryParam?)
    fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) {}
    fun onCancel()
}
