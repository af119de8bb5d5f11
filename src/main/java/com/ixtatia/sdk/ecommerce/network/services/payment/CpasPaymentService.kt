/*
 * Declares the payment calls as Either results, the response data on success or an
 * EcomClientFailure, rather than raw Retrofit responses.
 */
package com.ixtatia.sdk.ecommerce.network.services.payment

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModesResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Access the payment related services.
 */
internal interface CpasPaymentService {
    /**
     * Takes no locale, unlike CpasPaymentApi's call of the same name.
     */
    suspend fun getPaymentModes(): Either<PaymentModesResponse, EcomClientFailure>

    /**
     * Same request type as CpasPaymentApi.initiateTransaction, again without a locale.
     */
    suspend fun initiateTransaction(
        initiateTransactionRequest: InitiateTransactionRequest
    ): Either<InitiateTransactionResponse, EcomClientFailure>
}
