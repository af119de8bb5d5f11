/*
 * Creates PayPal BA transactions and fetches their status, returning each outcome as a Response of
 * PayPalBaTransaction or MpayError. Both methods build a header map from the token, service id and
 * merchant id, call a Retrofit service and convert its result with toResponse. Only a success
 * payload is mapped to the domain model, and errors pass through unchanged. Any thrown failure
 * other than coroutine cancellation is logged and reported as a generic non-user-actionable error.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.CreatePayPalBaTransactionBody
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalBaTransaction
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.PayPalBaRepository
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.PayPalBAService
import com.drasazo.android.data.service.TransactionStatusService
import com.drasazo.android.data.service.dto.toDto
import com.drasazo.android.data.service.dto.toModel
import com.drasazo.android.data.service.dto.toPayPalBATransaction
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.util.concurrent.CancellationException

internal class PayPalBaRepositoryImpl(baseUri: String) : PayPalBaRepository {
    /**
     * This service is built from its own RetrofitClient, on the same base URI as the status
     * service below.
     */
    private val payPalBaService: PayPalBAService = RetrofitClient(baseUri).payPalBaService

    private val transactionStatusService: TransactionStatusService =
        RetrofitClient(baseUri).transactionStatusService

    override suspend fun createTransaction(
        token: String,
        serviceId: String,
        merchantId: String,
        params: CreatePayPalBaTransactionBody
    ): Response<PayPalBaTransaction, MpayError> {
        return try {
            // Headers are built inside the try block, so an exception raised while building them
            // also ends as an Error result instead of escaping.
            val headers = getHeaderMap(token, serviceId, merchantId)
            // The domain request body is converted to the wire DTO before sending.
            val dto = params.toDto()

            val response = payPalBaService.createTransaction(headers, dto).toResponse()
            // Only Success is remapped. An Error response is returned as is, so the MpayError
            // produced by toResponse reaches the caller untouched.
            when (response) {
                is Response.Success -> {
                    val transactionModel = response.payload.toModel()
                    Response.Success(transactionModel)
                }

                is Response.Error -> response
            }
        } catch (cause: Throwable) {
            // Rethrowing cancellation keeps a cancelled coroutine cancelled. Swallowing it here
            // would turn cancellation into an ordinary Error result. On the JVM, the coroutines
            // CancellationException is this same class.
            if (cause is CancellationException) throw cause
            DrasaZoLogManager.log(
                "PayPalBAService",
                "Service caught an exception: ${cause.message}"
            )
            // A null exception message becomes an empty string, so the Generic error always
            // carries a non-null message.
            Response.Error(
                MpayError.Generic(
                    message = cause.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                )
            )
        }
    }

    override suspend fun getTransactionStatus(
        token: String,
        transactionId: String,
        serviceId: String,
        merchantId: String
    ): Response<PayPalBaTransaction, MpayError> {
        return try {
            val headers = getHeaderMap(token, serviceId, merchantId)
            val response =
                transactionStatusService.getTransactionStatus(headers, transactionId).toResponse()
            when (response) {
                is Response.Success -> {
                    // The status payload is mapped with its own converter, toPayPalBATransaction,
                    // not the toModel used in createTransaction.
                    val transactionModel = response.payload.toPayPalBATransaction()
                    Response.Success(transactionModel)
                }

                is Response.Error -> response
            }
        } catch (cause: Throwable) {
            // The same rules apply as in createTransaction: cancellation propagates, and anything
            // else is logged under the status service tag and wrapped.
            if (cause is CancellationException) throw cause
            DrasaZoLogManager.log(
                "TransactionStatusService",
                "Service caught an exception: ${cause.message}"
            )
            Response.Error(
                MpayError.Generic(
                    message = cause.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                )
            )
        }
    }
}
