/*
 * Wraps the transaction-status and integration HTTP services so that callers get Response values
 * instead of exceptions. Each method calls one endpoint and passes its raw result through
 * toResponse. On success it maps the payload to a domain type, and error responses pass through
 * unchanged. Any throwable except cancellation is logged and becomes a generic non-user-actionable
 * error. The HPP and 3DS status methods hand their call to repeatAsFlow with a predicate that is
 * true only for a successful Pending status. The other methods run once as suspend functions.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.HppTransactionStatus
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.PayPalTransactionStatus
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.ThreeDSTransactionStatus
import com.drasazo.android.data.model.TransactionPaymentMethodType
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.TransactionStatusRepository
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.repeatAsFlow
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.data.service.IntegrationService
import com.drasazo.android.data.service.TransactionStatusService
import com.drasazo.android.data.service.dto.CreditCardConfigDto
import com.drasazo.android.data.service.dto.TransactionStatusDto
import com.drasazo.android.data.service.dto.toHppTransactionStatus
import com.drasazo.android.data.service.dto.toPayPalTransactionStatus
import com.drasazo.android.data.service.dto.toThreeDSTransactionStatus
import com.drasazo.android.utils.log.DrasaZoLogManager
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

/**
 * baseUri has two uses: it builds the Retrofit clients, and it is kept as a property because the
 * HPP and PayPal status mappers need it.
 */
internal class TransactionStatusRepositoryImpl(private val baseUri: String) :
    TransactionStatusRepository {

    private val service: TransactionStatusService
    private val integrationService: IntegrationService

    /**
     * Two RetrofitClient instances are created from the same baseUri, one for each service
     * interface. Both fields are assigned once, before any method can run.
     */
    init {
        service = RetrofitClient(baseUri).transactionStatusService
        integrationService = RetrofitClient(baseUri).integrationService
    }

    /**
     * Works out which payment flow a transaction needs by reading its status record, without
     * exposing the status itself.
     */
    override suspend fun getTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
    ): Response<TransactionPaymentMethodType, MpayError> {
        return try {
            toResponse(
                service.getTransactionStatus(
                    headers = getHeaderMap(token, serviceId, merchantId),
                    transactionId = transactionId,
                ),
            )
                .let { response ->
                    when (response) {
                        is Response.Success -> {
                            // The payload is cast without a check. If it is not a
                            // TransactionStatusDto, the ClassCastException is thrown inside the
                            // try and comes back as a generic error with the exception's message.
                            val responseValue = response.payload as TransactionStatusDto

                            // Branch order matters here. The paymentMethod checks run before the
                            // redirect fallback, so a card with a redirect URL is still classified
                            // by acquirer. For example, paymentMethod "card" with acquirer "kcp"
                            // gives HPP, and "creditcard" with any other acquirer gives THREE_DS.
                            // An unlisted method with a non-empty redirectUrl gives HPP, and the
                            // same method with a null redirectUrl gives the unknown-method error.
                            when {
                                // The comparisons are exact and case-sensitive, so "Card" or
                                // "PayPal" would not match these branches.
                                responseValue.paymentMethod in setOf("creditcard", "card") -> {
                                    if (responseValue.acquirer == "kcp") {
                                        Response.Success(TransactionPaymentMethodType.HPP)
                                    } else {
                                        Response.Success(TransactionPaymentMethodType.THREE_DS)
                                    }
                                }

                                responseValue.paymentMethod == "paypal" -> {
                                    Response.Success(TransactionPaymentMethodType.PAYPAL)
                                }

                                // Apple Pay is recognised but rejected as an error rather than
                                // mapped to a payment type.
                                responseValue.paymentMethod == "applePay" -> {
                                    Response.Error(
                                        MpayError.Generic(
                                            message = "Apple Pay is not supported",
                                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                                        ),
                                    )
                                }

                                // forwardUrl is dereferenced directly, while redirectUrl may be
                                // null or empty. Both null and "" fall through to the
                                // unknown-method error.
                                responseValue.forwardUrl.redirectUrl.isNullOrEmpty()
                                    .not() -> {
                                    Response.Success(TransactionPaymentMethodType.HPP)
                                }

                                else -> {
                                    Response.Error(
                                        MpayError.Generic(
                                            message = "Unknown payment method",
                                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                                        ),
                                    )
                                }
                            }
                        }

                        is Response.Error -> {
                            // Errors already produced by toResponse are returned as they are, so
                            // their category and message are kept.
                            response
                        }
                    }
                }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that cancelling the calling coroutine stops it, instead
            // of being reported as an ordinary service error.
            if (e is CancellationException) throw e
            DrasaZoLogManager.log(
                LOGGER_TAG,
                "Service caught an exception: ${e.message}",
            )

            // A throwable with no message yields an error whose message is the empty string.
            Response.Error(
                MpayError.Generic(
                    message = e.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
        }
    }

    /**
     * Returns a flow of HPP status results. repeatAsFlow is given the call and a predicate that
     * treats only a successful Pending status as pending.
     */
    override fun getHppTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
    ): Flow<Response<HppTransactionStatus, MpayError>> {
        // The header map is built once, outside the lambda, and every invocation of the call
        // reuses it.
        val headers = getHeaderMap(token, serviceId, merchantId)

        return repeatAsFlow(
            apiCall = {
                return@repeatAsFlow try {
                    // The labelled returns exit the apiCall lambda with the value of the try
                    // expression. They do not exit getHppTransactionStatus.
                    return@repeatAsFlow toResponse(
                        service.getTransactionStatus(
                            headers = headers,
                            transactionId = transactionId,
                        ),
                    ).let { response ->
                        when (response) {
                            is Response.Success -> {
                                // HPP mapping receives baseUri, so the mapped status can depend on
                                // the server address as well as on the DTO.
                                Response.Success(
                                    response.payload.toHppTransactionStatus(baseUri),
                                )
                            }

                            is Response.Error -> {
                                response
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    DrasaZoLogManager.log(
                        LOGGER_TAG,
                        "Service caught an exception: ${e.message}",
                    )

                    // A failed attempt is turned into an Error value, which the isPending
                    // predicate never counts as pending.
                    Response.Error(
                        MpayError.Generic(
                            message = e.message.orEmpty(),
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                        ),
                    )
                }
            },
            isPending = { result ->
                result is Response.Success && result.payload is HppTransactionStatus.Pending
            },
        )
    }

    /**
     * isZeroAuth selects the endpoint. When it is true, the legacy endpoint is used and no auth
     * headers are sent.
     */
    override fun getThreeDSTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
        isZeroAuth: Boolean,
    ): Flow<Response<ThreeDSTransactionStatus, MpayError>> {
        // These headers are used only by newFlow. When legacyFlow is chosen, the map is built but
        // never sent.
        val headers = getHeaderMap(token, serviceId, merchantId)

        // Calls the general status endpoint with auth headers and maps the DTO to a 3DS status. It
        // uses the same error handling as the other methods.
        val newFlow: suspend () -> Response<ThreeDSTransactionStatus, MpayError> = {
            try {
                toResponse(
                    service.getTransactionStatus(
                        headers = headers,
                        transactionId = transactionId,
                    ),
                ).let { response ->
                    when (response) {
                        is Response.Success -> {
                            Response.Success(response.payload.toThreeDSTransactionStatus())
                        }

                        is Response.Error -> {
                            response
                        }
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                DrasaZoLogManager.log(
                    LOGGER_TAG,
                    "Service caught an exception: ${e.message}",
                )

                Response.Error(
                    MpayError.Generic(
                        message = e.message.orEmpty(),
                        errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                    ),
                )
            }
        }

        // Calls the legacy 3DS endpoint with only the transaction id, then applies the same 3DS
        // mapping and error handling as newFlow.
        val legacyFlow: suspend () -> Response<ThreeDSTransactionStatus, MpayError> = {
            try {
                toResponse(
                    service.getLegacyThreeDSTransactionStatus(
                        transactionId = transactionId,
                    ),
                ).let { response ->
                    when (response) {
                        is Response.Success -> {
                            Response.Success(response.payload.toThreeDSTransactionStatus())
                        }

                        is Response.Error -> {
                            response
                        }
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                DrasaZoLogManager.log(
                    LOGGER_TAG,
                    "Service caught an exception: ${e.message}",
                )

                Response.Error(
                    MpayError.Generic(
                        message = e.message.orEmpty(),
                        errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                    ),
                )
            }
        }

        // Only the selected lambda is passed on, so each invocation by repeatAsFlow uses the same
        // endpoint throughout the flow.
        val flow = if (isZeroAuth) legacyFlow else newFlow

        // A result counts as pending only when it is a Success carrying
        // ThreeDSTransactionStatus.Pending. Errors and every other status are not pending.
        return repeatAsFlow(
            apiCall = flow,
            isPending = { result ->
                result is Response.Success && result.payload is ThreeDSTransactionStatus.Pending
            },
        )
    }

    /**
     * Reports a failed fingerprint step for the transaction. The toResponse result is returned
     * directly, with no payload mapping and no headers.
     */
    override suspend fun postFingerprintFailed(
        transactionId: String,
    ): Response<Unit, MpayError> {
        return try {
            toResponse(
                service.postFingerprintFailed(
                    transactionId = transactionId,
                ),
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            DrasaZoLogManager.log(
                LOGGER_TAG,
                "Service caught an exception: ${e.message}",
            )

            Response.Error(
                MpayError.Generic(
                    message = e.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
        }
    }

    /**
     * A single status query mapped to a PayPal status using baseUri. Unlike the HPP and 3DS
     * variants, it is not wrapped in repeatAsFlow.
     */
    override suspend fun getPayPalTransactionStatus(
        transactionId: String,
        token: String,
        serviceId: String?,
        merchantId: String?,
    ): Response<PayPalTransactionStatus, MpayError> {
        return try {
            toResponse(
                service.getTransactionStatus(
                    headers = getHeaderMap(token, serviceId, merchantId),
                    transactionId = transactionId,
                ),
            ).let { response ->
                when (response) {
                    is Response.Success -> {
                        Response.Success(response.payload.toPayPalTransactionStatus(baseUri))
                    }

                    is Response.Error -> {
                        response
                    }
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            DrasaZoLogManager.log(
                LOGGER_TAG,
                "Service caught an exception: ${e.message}",
            )

            Response.Error(
                MpayError.Generic(
                    message = e.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
        }
    }

    /**
     * The same legacy call as legacyFlow in getThreeDSTransactionStatus, exposed on its own for
     * callers that need no isZeroAuth choice.
     */
    override fun getLegacyThreeDSTransactionStatus(
        transactionId: String,
    ): Flow<Response<ThreeDSTransactionStatus, MpayError>> {
        return repeatAsFlow(
            apiCall = {
                return@repeatAsFlow try {
                    return@repeatAsFlow toResponse(
                        service.getLegacyThreeDSTransactionStatus(
                            transactionId = transactionId,
                        ),
                    ).let { response ->
                        when (response) {
                            is Response.Success -> {
                                Response.Success(response.payload.toThreeDSTransactionStatus())
                            }

                            is Response.Error -> {
                                response
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    DrasaZoLogManager.log(
                        LOGGER_TAG,
                        "Service caught an exception: ${e.message}",
                    )

                    Response.Error(
                        MpayError.Generic(
                            message = e.message.orEmpty(),
                            errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                        ),
                    )
                }
            },
            isPending = { result ->
                result is Response.Success && result.payload is ThreeDSTransactionStatus.Pending
            },
        )
    }

    /**
     * Reads the 3DS fingerprint timeout from the credit-card config endpoint. Both serviceId and
     * merchantId are required here.
     */
    override suspend fun getFingerprintTimeout(
        gppToken: String,
        serviceId: String,
        merchantId: String,
    ): Response<Int, MpayError> {
        return try {
            // Only this method adds the "Bearer " prefix to the token before building headers. The
            // other methods pass their token to getHeaderMap unchanged.
            toResponse(
                integrationService.getCreditCardConfig(
                    headers = getHeaderMap(
                        "Bearer $gppToken",
                        serviceId,
                        merchantId,
                    ),
                ),
            )
                .let { response ->
                    when (response) {
                        is Response.Success -> {
                            // An unchecked cast, like the one in getTransactionStatus. A wrong
                            // payload type ends up in the catch block as a generic error.
                            val timeout =
                                (response.payload as CreditCardConfigDto).fingerprintTimeout3DS2

                            // A config response without fingerprintTimeout3DS2 is turned into an
                            // error, so callers never receive a null timeout. A present value,
                            // such as 10, is returned as it is.
                            if (timeout != null) {
                                Response.Success(timeout)
                            } else {
                                Response.Error(
                                    MpayError.Generic(
                                        message = "Missing fingerprintTimeout3DS2 from response",
                                        errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                                    ),
                                )
                            }
                        }

                        is Response.Error -> {
                            // Errors from the config call pass through unchanged.
                            response
                        }
                    }
                }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            DrasaZoLogManager.log(
                LOGGER_TAG,
                "Service caught an exception: ${e.message}",
            )

            Response.Error(
                MpayError.Generic(
                    message = e.message.orEmpty(),
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR,
                ),
            )
        }
    }

    companion object {
        /**
         * This tag labels every exception log line written by this repository's methods.
         */
        private const val LOGGER_TAG = "TransactionStatusService"
    }
}
