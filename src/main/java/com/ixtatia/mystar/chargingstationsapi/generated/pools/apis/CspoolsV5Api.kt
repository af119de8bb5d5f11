/*
 * Declares the Retrofit endpoints under v5/cspools for fetching charging-station pools by bounding
 * box, coordinate search, pool id or EVSE id. Each method is a suspend function returning a
 * Retrofit Response, so HTTP error statuses come back as a Response to inspect rather than as
 * thrown exceptions, while transport failures are thrown. Caller identity is passed as optional
 * vin and ciamId values, which Retrofit leaves out of the request when null. The customer-feedback
 * and availability flags default to true, so they are sent as true unless the caller passes false
 * or null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.apis

import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiBoundingBoxRequestV5
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiExtendedPoolV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiExtendedSearchCoordinateRequest
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolV5
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolWithStationsV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiSearchCoordinateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CspoolsV5Api {
    /**
     * Takes the same body and flags as the plain boundingbox call, but this app path returns
     * ApiPoolV5 items instead of ApiPoolV2.
     */
    @POST("v5/cspools/boundingbox/app")
    suspend fun v5CspoolsBoundingboxAppPost(
        @Header("vin") vin: String? = null,
        @Header("ciamId") ciamId: String? = null,
        @Body apiBoundingBoxRequestV5: ApiBoundingBoxRequestV5,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiPoolV5>>

    @POST("v5/cspools/boundingbox")
    suspend fun v5CspoolsBoundingboxPost(
        @Header("vin") vin: String? = null,
        @Header("ciamId") ciamId: String? = null,
        @Body apiBoundingBoxRequestV5: ApiBoundingBoxRequestV5,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiPoolV2>>

    /**
     * Marked deprecated, so Kotlin warns at each call site; CspoolsV6Api offers the same cpoevse
     * lookup under v6.
     */
    @Deprecated("This api was deprecated")
    @GET("v5/cspools/cpoevse/{cpoEvseId}")
    suspend fun v5CspoolsCpoevseCpoEvseIdGet(
        @Path("cpoEvseId") cpoEvseId: String,
        @Header("vin") vin: String? = null,
        @Header("ciamId") ciamId: String? = null
    ): Response<ApiPoolV2>

    /**
     * Unlike the other lookups here, vin and ciamId are sent as query parameters, not headers, and
     * providerName is required.
     */
    @GET("v5/cspools/{cspoolId}")
    suspend fun v5CspoolsCspoolIdGet(
        @Path("cspoolId") cspoolId: String,
        @Query("providerName") providerName: String,
        @Query("vin") vin: String? = null,
        @Query("ciamId") ciamId: String? = null
    ): Response<ApiPoolV2>

    /**
     * ciamId is sent twice, as an optional header and as the required ciamId query parameter
     * (ciamId2); vin is likewise sent as a header and as the optional query parameter vin2.
     * includeDataOrigin also defaults to true.
     */
    @GET("v5/cspools/{cspoolId}/poolandstations")
    suspend fun v5CspoolsCspoolIdPoolandstationsGet(
        @Path("cspoolId") cspoolId: String,
        @Query("providerName") providerName: String,
        @Header("ciamId") ciamId: String? = null,
        @Query("ciamId") ciamId2: String,
        @Header("vehicletype") vehicletype: String? = null,
        @Header("serviceids") serviceids: String? = null,
        @Header("vin") vin: String? = null,
        @Query("vin") vin2: String? = null,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true,
        @Query("includeDataOrigin") includeDataOrigin: Boolean? = true
    ): Response<ApiPoolWithStationsV2>

    /**
     * x-sessionId is a required query parameter despite its header-like name; each serviceIds
     * element is added as its own serviceIds header, and a null list adds none.
     */
    @POST("v5/cspools/searchcoordinate/persisted-filters")
    suspend fun v5CspoolsSearchcoordinatePersistedFiltersPost(
        @Query("x-sessionId") xSessionId: String,
        @Header("serviceIds") serviceIds: List<String>? = null,
        @Body apiExtendedSearchCoordinateRequest: ApiExtendedSearchCoordinateRequest,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<ApiExtendedPoolV2>

    /**
     * Sends no vin or ciamId, only the request body and the two flags.
     */
    @POST("v5/cspools/searchcoordinate")
    suspend fun v5CspoolsSearchcoordinatePost(
        @Body apiSearchCoordinateRequest: ApiSearchCoordinateRequest,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiPoolV2>>


}
