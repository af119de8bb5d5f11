/*
 * Declares a Retrofit GET endpoint that returns an optional link string for a locale, with the
 * assortment query fixed in the path.
 */
package com.ixtatia.sdk.ecommerce.network.services.asset

import retrofit2.http.GET
import retrofit2.http.Query

internal interface CpasAssetApi {

    @GET("v1/medialink/service/asct?assortment=CONNECT")
    suspend fun getAsctLink(
        @Query("locale") locale: String
    ): String?

    companion object {
        /** current service version */
        const val VERSION = "v1"
    }
}
