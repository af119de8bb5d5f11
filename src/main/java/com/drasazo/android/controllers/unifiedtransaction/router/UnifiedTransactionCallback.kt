package com.drasazo.android.controllers.unifiedtransaction.router

import com.drasazo.android.data.model.MpayError

/** The outcome of a transaction run through whichever flow it needs. */
interface UnifiedTransactionCallback {
    fun onSuccess()
    fun onCancel()
    fun onError(error: MpayError)
}
