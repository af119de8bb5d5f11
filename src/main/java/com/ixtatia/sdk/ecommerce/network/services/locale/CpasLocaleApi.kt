package com.ixtatia.sdk.ecommerce.network.services.locale

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Checks a user's locale (e.g. "de_DE") against the locales the shop serves; answers the one to
 * use as plain text.
 */
internal interface CpasLocaleApi {

    @GET("v1/locale/check")
    suspend fun checkLocale(
        @Query("locale") locale: String
    ): Response<String>
}
