/*
 * Retrofit interfaces for PayPal, PayPal billing agreements, SEPA mandates and the sign-in token
 * exchange. Every call takes its headers as a map built by the caller, and paths are relative to
 * the client's base URI. Each method returns Retrofit's Response wrapper, so HTTP error answers
 * come back as values for the repositories to read instead of being thrown.
 */
package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.AssetDto
import com.drasazo.android.data.service.dto.ConvertCiamRequestBodyDto
import com.drasazo.android.data.service.dto.CreatePayPalBaTransactionBodyDto
import com.drasazo.android.data.service.dto.CreateSepaMandateBodyDto
import com.drasazo.android.data.service.dto.CreditorDto
import com.drasazo.android.data.service.dto.PayPalBaTransactionDto
import com.drasazo.android.data.service.dto.TokenDto
import com.drasazo.android.data.service.dto.TransactionStatusDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Both calls name the transaction by id in the path and take the same headers.
 */
internal interface PayPalService : MpayService {
    /** Executes a payment the user approved on PayPal's page. */
    @POST("paypal/transactions/{transactionId}/execute")
    suspend fun executePendingTransaction(
        @HeaderMap headers: Map<String, String>,
        @Path("transactionId") transactionId: String,
    ): Response<TransactionStatusDto>

    /**
     * Reads the current state of a PayPal transaction by its id.
     */
    @GET("paypal/transactions/{transactionId}")
    suspend fun getExecutedTransactionStatus(
        @HeaderMap headers: Map<String, String>,
        @Path("transactionId") transactionId: String,
    ): Response<TransactionStatusDto>
}

internal interface PayPalBAService : MpayService {
    /** Starts a transaction whose approval creates a billing agreement. */
    @POST("paypal/billing-agreements")
    suspend fun createTransaction(
        @HeaderMap headers: Map<String, String>,
        @Body body: CreatePayPalBaTransactionBodyDto,
    ): Response<PayPalBaTransactionDto>
}

internal interface SepaService : MpayService {
    /** The creditor of the merchant named in the headers. */
    @GET("sepa/creditor")
    suspend fun getCreditor(
        @HeaderMap headers: Map<String, String>,
    ): Response<CreditorDto>

    /**
     * Creates a mandate from the body and answers with it as an asset.
     */
    @POST("sepa/mandates")
    suspend fun createMandate(
        @HeaderMap headers: Map<String, String>,
        @Body body: CreateSepaMandateBodyDto,
    ): Response<AssetDto>

    /**
     * Reads one mandate by its id, answered as an asset.
     */
    @GET("sepa/mandates/{mandateId}")
    suspend fun getMandate(
        @HeaderMap headers: Map<String, String>,
        @Path("mandateId") mandateId: String,
    ): Response<AssetDto>
}

internal interface CiamService : MpayService {
    /** An init token for the user of the sign-in token in the headers. */
    @POST("ciam/init-token")
    suspend fun convertCiamToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: ConvertCiamRequestBodyDto,
    ): Response<TokenDto>
}
