/*
 * Executes a pending PayPal transaction and polls its executed status, returning results as a
 * Response of PayPalTransactionStatus or MpayError. Unlike the BA repository, it reads the raw
 * Retrofit response itself. A success needs both a 2xx code and a non-null body, and every other
 * response goes to handleErrorResponse. The polling method returns a Flow built by repeatAsFlow,
 * and each attempt catches failures the same way as the one-shot call.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.PayPalRepository
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.repeatAsFlow
import com.drasazo.android.data.service.PayPalService
import com.drasazo.android.data.service.dto.toPayPalTransactionStatus
import com.drasazo.android.utils.log.DrasaZoLogManager
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

/**
 * baseUri is kept as a field because toPayPalTransactionStatus takes it when building each status.
 */
internal class PayPalRepositoryImpl(private val baseUri: String) : PayPalRepository {
    private val service: PayPalService = RetrofitClient(baseUri).payPalService

    override suspend fun executePendingTransaction(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?
    ): Response<PayPalTransactionStatus, MpayError> {
        return try {
            // serviceId and merchantId may be null here; they are passed to getHeaderMap as they
            // are.
            val headers = getHeaderMap(token, serviceId, merchantId)
            val response = service.executePendingTransaction(
                headers = headers,
                transactionId = transactionId
            )
            val body = response.body()
            // Both checks are needed. A 2xx reply with no body, such as a 204, has a null body and
            // so still takes the error branch.
            if (response.isSuccessful && body != null) {
                Response.Success(body.toPayPalTransactionStatus(baseUri))
            } else {
                handleErrorResponse(response)
            }
        } catch (cause: Throwable) {
            if (cause is CancellationException) throw cause
            DrasaZoLogManager.log(
                "PayPalService",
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

    override fun getExecutedTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?
    ): Flow<Response<PayPalTransactionStatus, MpayError>> {
        // Headers are computed once, when the flow is created, so every poll reuses the same map.
        val headers = getHeaderMap(token, serviceId, merchantId)
        // repeatAsFlow is given times = MAX_EXECUTION_COUNT (10) and no initial delay. Its
        // predicate is true only for a Success whose payload is Pending; an Error or any
        // non-Pending status makes it false.
        return repeatAsFlow(
            block = {
                try {
                    // Each attempt has its own try, so one failed poll produces an Error value
                    // instead of throwing out of the block.
                    val response = service.getExecutedTransactionStatus(
                        headers = headers,
                        transactionId = transactionId
                    )
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        Response.Success(body.toPayPalTransactionStatus(baseUri))
                    } else {
                        handleErrorResponse(response)
                    }
                } catch (cause: Throwable) {
                    // Cancellation is rethrown so that cancelling the collecting coroutine is
                    // never turned into an Error value.
                    if (cause is CancellationException) throw cause
                    DrasaZoLogManager.log(
                        "PayPalService",
                        "Service caught an exception: ${cause.message}"
                    )
                    Response.Error(
                        MpayError.Generic(
                            message = cause.message.orEmpty(),
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                        )
                    )
                }
            },
            times = MAX_EXECUTION_COUNT,
            initialDelay = 0L,
            predicate = { result ->
                return@repeatAsFlow result is Response.Success &&
                    result.payload is PayPalTransactionStatus.Pending
            }
        )
    }

    companion object {
        /**
         * This limit is passed as times to repeatAsFlow in getExecutedTransactionStatus.
         */
        private const val MAX_EXECUTION_COUNT = 10
    }
}
