package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis

import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiConfiguration
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Paths are relative to the base URL. Retrofit sends no header for a null argument. Non-2xx
 * replies arrive as a Response with a null body, not as an exception.
 */
internal interface ConfigurationApi {

    /**
     * @param xLocale The locale for the request (e.g. en-US) (optional)
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiConfiguration]
     */
    @GET("configuration")
    suspend fun getConfiguration(@Header("Authorization") authorization: kotlin.String? = null, @Header("x-locale") xLocale: kotlin.String? = null
    ): Response<ApiConfiguration>

}
