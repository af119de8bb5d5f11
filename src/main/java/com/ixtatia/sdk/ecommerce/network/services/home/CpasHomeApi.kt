/*
 * Retrofit endpoint for home availability info, which sends a locale and an assortments query
 * parameter that defaults to CONNECT.
 */
package com.ixtatia.sdk.ecommerce.network.services.home

import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CpasHomeApi {
    /**
     * Writes the v1 prefix into the path directly instead of using a shared constant.
     */
    @GET("v1/home/info")
    suspend fun getAvailabilityStatus(
        @Query("assortments") assortment: String = "CONNECT",
        @Query("locale") locale: String
    ): Response<AvailabilityStatusResponse>
}
