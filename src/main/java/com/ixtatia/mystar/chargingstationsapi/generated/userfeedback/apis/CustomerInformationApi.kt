/*
 * Declares one Retrofit suspend call that fetches the stored information for a CIAM id placed in
 * the URL path, wrapped in a Response.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis

import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiV1GetInformation200Response
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The id may also go as a header (ciamId2), and vin as both header and query; null ones are
 * omitted.
 */
interface CustomerInformationApi {
    /**
     * Fetches the information stored for the given CIAM id.
     *
     * @return [Response<ApiV1GetInformation200Response>]
     */
    @GET("v1/information/{ciamId}")
    suspend fun v1GetInformation(@Path("ciamId") ciamId: kotlin.String, @Header("ciamId") ciamId2: kotlin.String? = null, @Header("vin") vin: kotlin.String? = null, @Query("vin") vin2: kotlin.String? = null): Response<ApiV1GetInformation200Response>

}
