/*
 * Declares Retrofit endpoints that fetch a locale's translations or check them with HEAD. The
 * root-relative paths ignore any path in the base URL.
 */
package com.drasazo.android.data.service

import com.drasazo.android.data.service.dto.TranslationDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HeaderMap
import retrofit2.http.Path

internal interface TranslationService : MpayService {
    @GET("/phrase/v1/translations/{locale}")
    suspend fun getTranslations(
        @HeaderMap headers: Map<String, String>,
        @Path("locale") locale: String
    ): Response<TranslationDto>

    /**
     * A HEAD reply has no body, hence Response<Void>, so callers read only the status and the
     * headers.
     */
    @HEAD("/phrase/v1/translations/{locale}")
    suspend fun checkTranslations(
        @HeaderMap headers: Map<String, String>,
        @Path("locale") locale: String
    ): Response<Void>
}
