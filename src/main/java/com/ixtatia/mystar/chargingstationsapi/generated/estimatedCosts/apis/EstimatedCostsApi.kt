/*
 * Holds the one Retrofit call for estimated charging costs. It returns a Retrofit Response, so an
 * HTTP error status reaches the caller unthrown.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.apis

import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiEstimatedCostsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiEstimatedCostsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for the estimated costs of charging at an EVSE.
 */
interface EstimatedCostsApi {
    /**
     * The ciamId and vin headers are left out when null, yet the request body must carry both as
     * non-null fields.
     */
    @POST("v1/estimatedcosts")
    suspend fun fetchEstimatedCosts(
        @Header("ciamId") ciamId: String? = null,
        @Header("vin") vin: String? = null,
        @Body body: ApiEstimatedCostsRequest
    ): Response<ApiEstimatedCostsResponse>
}
