/*
 * Declares the Retrofit endpoints under v6/cspools: pool lookup by EVSE id, station details for
 * one pool, pool listing by bounding box and filters, and pools by location ids. As with the v5
 * calls, each suspend method returns a Response whose status the caller must check. Optional
 * parameters left null are dropped from the request, and the two include flags default to true.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.apis

import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiPoolV2
import com.ixtatia.mystar.chargingstationsapi.generated.pools.models.ApiStationV2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CspoolsV6Api {
    @GET("v6/cspools/cpoevse/{cpoEvseId}")
    suspend fun v6CspoolsCpoevseCpoEvseIdGet(
        @Path("cpoEvseId") cpoEvseId: String,
        @Header("vin") vin: String? = null,
        @Header("ciamId") ciamId: String? = null
    ): Response<ApiPoolV2>

    /**
     * providerName is required; each chargingStationList entry becomes its own repeated query
     * parameter, and a null list leaves the parameter out.
     */
    @GET("v6/cspools/{cspoolId}/details")
    suspend fun v6CspoolsCspoolIdDetailsGet(
        @Path("cspoolId") cspoolId: String,
        @Query("providerName") providerName: String,
        @Header("vin") vin: String? = null,
        @Query("chargingStationList") chargingStationList: List<String>? = null,
        @Header("ciamId") ciamId: String? = null,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiStationV2>>

    /**
     * All four corner coordinates are optional and each is sent only when non-null, so a call that
     * sets only latBottomLeft sends just that one coordinate.
     */
    @GET("v6/cspools")
    suspend fun v6CspoolsGet(
        @Header("vin") vin: String? = null,
        @Query("latBottomLeft") latBottomLeft: Double? = null,
        @Query("lonBottomLeft") lonBottomLeft: Double? = null,
        @Query("latTopRight") latTopRight: Double? = null,
        @Query("lonTopRight") lonTopRight: Double? = null,
        @Header("ciamId") ciamId: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("resultSize") resultSize: Int? = null,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiPoolV2>>

    /**
     * locationIds is repeated once per element, so [a, b] gives locationIds=a&locationIds=b, and
     * an empty list sends no locationIds parameter.
     */
    @GET("v6/cspools/location")
    suspend fun v6CspoolsLocationGet(
        @Query("locationIds") locationIds: List<String>,
        @Header("vin") vin: String? = null,
        @Header("ciamId") ciamId: String? = null,
        @Query("includeCustomerFeedback") includeCustomerFeedback: Boolean? = true,
        @Query("includeAvailabilityStatistics") includeAvailabilityStatistics: Boolean? = true
    ): Response<List<ApiPoolV2>>


}
