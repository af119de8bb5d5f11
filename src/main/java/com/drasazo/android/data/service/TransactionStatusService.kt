/*
 * Declares Retrofit endpoints for a transaction's status and its 3-D Secure steps. The leading
 * slash in each path makes Retrofit resolve it at the host root, which drops any path in the base
 * URL.
 */
package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.LegacyThreeDSTransactionStatusDto
import com.drasazo.android.data.service.dto.TransactionStatusDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TransactionStatusService : MpayService {

    @GET("/transactions/{transactionId}")
    suspend fun getTransactionStatus(
        @HeaderMap headers: Map<String, String>,
        @Path("transactionId") transactionId: String
    ): Response<TransactionStatusDto>

    @GET("/transactions/{transactionId}/threedsecure/status")
    suspend fun getLegacyThreeDSTransactionStatus(
        @Path("transactionId") transactionId: String
    ): Response<LegacyThreeDSTransactionStatusDto>

    /**
     * Takes no headers and returns Response<Unit>, so the caller learns the outcome from the HTTP
     * status alone.
     */
    @POST("/transactions/{transactionId}/threedsecure/fingerprint-failed")
    suspend fun postFingerprintFailed(
        @Path("transactionId") transactionId: String
    ): Response<Unit>
}
