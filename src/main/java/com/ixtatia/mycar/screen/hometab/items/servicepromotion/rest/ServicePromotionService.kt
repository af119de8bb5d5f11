/*
 * Declares the Retrofit interface that fetches service recommendations for one vehicle. The path,
 * header and query names come from the constants in the companion object.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest

import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.model.PromotionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicePromotionService {

    /**
     * Resolves to GET v2/recommendations/{finOrVin} against the base URL, with language as a query
     * parameter. A null token leaves out the Authorization header, and returning the raw Response
     * lets callers check the status code.
     */
    @GET(REQUEST_GET_PROMOTION)
    suspend fun getPromotion(
        @Header(HEADER_AUTHORIZATION) token: String?,
        @Header(HEADER_REGION) region: String,
        @Path(PARAM_FIN_OR_VIN) finOrVin: String,
        @Query(QUERY_LANGUAGE) language: String
    ): Response<PromotionResponse>

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_REGION = "X-Region"
        private const val PARAM_FIN_OR_VIN = "finOrVin"
        private const val QUERY_LANGUAGE = "language"

        private const val PATH_VERSION_V1 = "v2"
        private const val PATH_RECOMMENDATIONS = "/recommendations"
        private const val PATH_SERVICE_RECOMMENDATION_BASE_URL = "${PATH_VERSION_V1}$PATH_RECOMMENDATIONS"
        private const val REQUEST_GET_PROMOTION = "${PATH_SERVICE_RECOMMENDATION_BASE_URL}/{$PARAM_FIN_OR_VIN}"
    }
}
