/*
 * Declares a single Retrofit endpoint that fetches the credit card configuration using
 * caller-supplied headers.
 */
package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.CreditCardConfigDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

internal interface IntegrationService : MpayService {

    @GET("integrations/ccConfig")
    suspend fun getCreditCardConfig(
        @HeaderMap headers: Map<String, String>
    ): Response<CreditCardConfigDto>
}
