/*
 * Implements the credit card configuration lookup over a Retrofit service built from the given
 * base URI. The call prefixes the gpp token with "Bearer ", sends it with the service and merchant
 * ids, maps a successful payload to CreditCardConfigurationParams and passes remote errors through
 * unchanged. Thrown exceptions other than cancellation are logged and returned as a generic error.
 */
package com.drasazo.android.data.repository.impl

import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.IntegrationRepository
import com.drasazo.android.data.repository.RetrofitClient
import com.drasazo.android.data.repository.utils.getHeaderMap
import com.drasazo.android.data.repository.utils.toResponse
import com.drasazo.android.utils.log.DrasaZoLogManager
import java.util.concurrent.CancellationException

internal class IntegrationRepositoryImpl(baseUri: String) : IntegrationRepository {

    /**
     * Each instance builds its own RetrofitClient, used for every call made through it.
     */
    private val integrationService = RetrofitClient(
        baseUri = baseUri,
    ).integrationService

    override suspend fun getCreditCardConfigParams(
        gppToken: String,
        serviceId: String,
        merchantId: String
    ): Response<CreditCardConfigurationParams, MpayError> {
        return try {
            integrationService.getCreditCardConfig(
                headers = getHeaderMap(
                    token = "Bearer $gppToken",
                    serviceId = serviceId,
                    merchantId = merchantId
                )
            ).toResponse().run {
                // A missing requireConsent in the payload becomes false.
                when (this) {
                    is Response.Success -> Response.Success(
                        CreditCardConfigurationParams(
                            requireConsent = this.payload.requireConsent ?: false
                        )
                    )
                    is Response.Error -> this
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // it as an ordinary error.
            if (e is CancellationException) {
                throw e
            }
            DrasaZoLogManager.log(
                tag = "IntegrationService",
                message = "Service caught an exception: ${e.message}"
            )
            // An exception with a null message yields an empty message string.
            Response.Error(
                MpayError.Generic(
                    message = e.message ?: "",
                    errorCategory = ErrorCategory.NON_USER_ACTIONABLE_ERROR
                )
            )
        }
    }
}
