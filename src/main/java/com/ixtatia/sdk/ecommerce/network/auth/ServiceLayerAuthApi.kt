package com.ixtatia.sdk.ecommerce.network.auth

import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.services.ModularServiceLayerApi
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The service layer's token endpoint: exchanges the sign-in's token of the user for a shop token.
 */
internal interface ServiceLayerAuthApi {

    @POST("v1/auth/token")
    suspend fun loadCiamHybrisAuthTokenAsync(
        @Query("assortment") assortment: String = ModularServiceLayerApi.ASSORTMENT_CONNECT_VALUE,
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("issuer") issuer: String = ModularServiceLayerApi.TOKEN_ISSUER_CIAM_NG,
        @Header("Authorization") familySdkToken: String
    ): Authentication
}
