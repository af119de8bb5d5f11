package com.drasazo.android.controllers.threeds.router

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.TransactionQueryParam

/** The outcome of a 3-D Secure check of a transaction. */
interface ThreedsCallback {
    fun onSuccess(transactionQueryParam: TransactionQueryParam?)
    fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError)
    fun onCancel()
}
