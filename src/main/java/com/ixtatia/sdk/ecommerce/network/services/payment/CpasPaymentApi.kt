package com.ixtatia.sdk.ecommerce.network.services.payment

import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The payment endpoints of the service layer: the payment modes offered to the user and the start
 * of the payment transaction of a cart (finished through the cart's finishTransaction).
 */
internal interface CpasPaymentApi {

    @GET("v6/payment/modes")
    suspend fun getPaymentModes(
        @Query("locale") locale: String
    ): Response<PaymentModesResponse>

    @POST("v6/cart/initiateTransaction")
    suspend fun initiateTransaction(
        @Query("locale") locale: String,
        @Body initiateTransactionRequest: InitiateTransactionRequest
    ): Response<InitiateTransactionResponse>
}
