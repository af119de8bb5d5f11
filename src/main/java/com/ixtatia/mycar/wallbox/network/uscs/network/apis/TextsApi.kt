/*
 * Declares the one Retrofit GET call that fetches all texts, filtered by optional headers and
 * query parameters.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network.apis

import com.ixtatia.mycar.wallbox.network.uscs.network.models.ApiGetAllTextsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TextsApi {
    /**
     * Every parameter defaults to null, and Retrofit omits null headers and query values. Response
     * keeps the HTTP status, so callers can check it before reading the list body.
     */
    @GET("user-specific-cs/v1/content/texts")
    suspend fun getAllTextsRequest(
        @Header("authorization") authorization: String? = null,
        @Header("ciamId") ciamId: String? = null,
        @Query("type") type: String? = null,
        @Query("textSource") textSource: String? = null,
        @Query("countryCode") countryCode: String? = null,
        @Query("locale") locale: String? = null,
        @Query("version") version: String? = null
    ):Response<List<ApiGetAllTextsResponse>>
}
