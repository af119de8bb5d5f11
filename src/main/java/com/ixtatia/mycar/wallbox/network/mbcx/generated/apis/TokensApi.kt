/*
 * Declares Retrofit calls that create, read, update and delete a user's charging tokens, all on
 * one tokens path under the user id. Update and delete name their token in a tokenId header, and
 * the station, when given, goes in a cscsStationId query. Retrofit omits either one when it is
 * null. Callers must check the returned Response for success. Create and update decode a single
 * token, getTokens decodes a list type, and deleteToken returns the raw body.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.apis

import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenCreateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenResponseType
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokenUpdateRequest
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiTokensResponseType
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface TokensApi {

    /**
     * Create takes no station query, unlike the other three calls in this interface.
     */
    @HTTP(method = "POST", path = "v1/token/v1/users/{ciamId}/tokens", hasBody = true)
    suspend fun createToken(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Body newToken: ApiTokenCreateRequest,
    ): Response<ApiTokenResponseType>

    @DELETE("v1/token/v1/users/{ciamId}/tokens")
    suspend fun deleteToken(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Header("tokenId") tokenId: String? = null,
        @Path("ciamId") ciamId: String,
        @Query("cscsStationId") cscsStationId: String? = null,
    ): Response<ResponseBody>

    @GET("v1/token/v1/users/{ciamId}/tokens")
    suspend fun getTokens(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Path("ciamId") ciamId: String,
        @Query("cscsStationId") cscsStationId: String? = null,
    ): Response<ApiTokensResponseType>

    /**
     * The position of a parameter does not change the request. The body, the header and the query
     * are placed by their annotations.
     */
    @HTTP(method = "PUT", path = "v1/token/v1/users/{ciamId}/tokens", hasBody = true)
    suspend fun updateToken(
        @Header("X-Tracking-Id") xTrackingId: String? = null,
        @Header("Authorization") authorization: String? = null,
        @Header("tokenId") tokenId: String? = null,
        @Path("ciamId") ciamId: String,
        @Body updatedToken: ApiTokenUpdateRequest,
        @Query("cscsStationId") cscsStationId: String? = null,
    ): Response<ApiTokenResponseType>

}
