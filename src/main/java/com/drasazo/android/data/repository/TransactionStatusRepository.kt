/*
 * Declares the status lookups for a transaction across 3DS, Hpp, PayPal and generic flows, plus
 * the fingerprint timeout and failure report. The three Flow-returning methods can emit several
 * Response values over time, while the suspend ones resolve to a single Response.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.ThreeDSTransactionStatus
import com.drasazo.android.data.model.TransactionPaymentMethodType
import kotlinx.coroutines.flow.Flow

internal interface TransactionStatusRepository {

    /**
     * isZeroAuth has no default and follows defaulted parameters, so a caller that omits serviceId
     * or merchantId must pass it as a named argument.
     */
    fun getThreeDSTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String? = null,
        merchantId: String? = null,
        isZeroAuth: Boolean
    ): Flow<Response<ThreeDSTransactionStatus, MpayError>>

    /**
     * Needs only the transaction id, with no token or service and merchant ids.
     */
    fun getLegacyThreeDSTransactionStatus(
        transactionId: String
    ): Flow<Response<ThreeDSTransactionStatus, MpayError>>

    fun getHppTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String? = null,
        merchantId: String? = null
    ): Flow<Response<HppTransactionStatus, MpayError>>

    suspend fun getTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String? = null,
        merchantId: String? = null
    ): Response<TransactionPaymentMethodType, MpayError>

    suspend fun getPayPalTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String? = null,
        merchantId: String? = null
    ): Response<PayPalTransactionStatus, MpayError>

    /**
     * On success the payload is a plain Int.
     */
    suspend fun getFingerprintTimeout(
        gppToken: String,
        serviceId: String,
        merchantId: String
    ): Response<Int, MpayError>

    suspend fun postFingerprintFailed(
        transactionId: String
    ): Response<Unit, MpayError>
}
